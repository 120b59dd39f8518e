/*
 * Builds an AccountViewModel for Koin from the scope's AccountApi; no definition parameters are
 * read.
 */
package app.di

import api2.AccountApi
import app.lambdas.AccountViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [AccountViewModel]. */
internal class CouponViewModelFactory2 : (Scope, ParametersHolder) -> Any {
    /**
     * The lookup uses no qualifier and no parameters.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any = AccountViewModel(
        scope.get<AccountApi>(AccountApi::class, null, null),
    )
}

/*
 * Builds a VerifyViewModel for Koin from the AccountApi resolved in the scope; definition
 * parameters are ignored.
 */
package app.di

import api2.AccountApi
import app.lambdas.VerifyViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [VerifyViewModel]. */
internal class WishListViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Resolved with no qualifier and no parameters.
        val accountApi = scope.get<AccountApi>(AccountApi::class, null, null)
        return VerifyViewModel(
            accountApi,
        )
    }
}

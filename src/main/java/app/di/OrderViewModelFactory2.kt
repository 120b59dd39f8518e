/*
 * Builds a PhoneAuthViewModel for Koin from the AccountApi resolved in the scope; definition
 * parameters are ignored.
 */
package app.di

import api2.AccountApi
import app.lambdas.PhoneAuthViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [PhoneAuthViewModel]. */
internal class OrderViewModelFactory2 : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        // No qualifier is given, so the unnamed AccountApi definition is used.
        val accountApi = scope.get<AccountApi>(AccountApi::class, null, null)
        return PhoneAuthViewModel(
            accountApi,
        )
    }
}

package app.di

import api2.AccountApi
import app.lambdas.PhoneAuthViewModel

/** Koin `viewModel` definition for [PhoneAuthViewModel]. */
internal class OrderViewModelFactory2 : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        // Only AccountApi is taken from the scope; params are not read.
        val accountApi = scope.a<AccountApi>(AccountApi::class, null, null)
        return PhoneAuthViewModel(
            accountApi,
        )
    }
}

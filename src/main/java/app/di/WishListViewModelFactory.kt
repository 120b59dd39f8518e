package app.di

import api2.AccountApi
import app.lambdas.VerifyViewModel

/** Koin `viewModel` definition for [VerifyViewModel]. */
internal class WishListViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        // Each call builds a new VerifyViewModel around the AccountApi from the scope.
        val accountApi = scope.a<AccountApi>(AccountApi::class, null, null)
        return VerifyViewModel(
            accountApi,
        )
    }
}

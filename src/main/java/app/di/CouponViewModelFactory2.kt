package app.di

import api2.AccountApi
import app.lambdas.AccountViewModel

/** Koin `viewModel` definition for [AccountViewModel]. */
internal class CouponViewModelFactory2 : (x10.a_2, u10.a_2) -> Any {
    /**
     * Only AccountApi comes from the scope; params are not read.
     */
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any = AccountViewModel(
        scope.a<AccountApi>(AccountApi::class, null, null),
    )
}

package app.di

import api2.ShopApi
import app.home3.InvitationViewModel

/** Koin `viewModel` definition for [InvitationViewModel]. */
internal class ProfileViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    /**
     * Only the scope supplies the ShopApi; params are not read.
     */
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any = InvitationViewModel(
        scope.a<ShopApi>(ShopApi::class, null, null),
    )
}

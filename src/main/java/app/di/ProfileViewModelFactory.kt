/*
 * Builds an InvitationViewModel for Koin from the scope's ShopApi; definition parameters are not
 * read.
 */
package app.di

import api2.ShopApi
import app.home3.InvitationViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [InvitationViewModel]. */
internal class ProfileViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Resolved without a qualifier or parameters.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any = InvitationViewModel(
        scope.get<ShopApi>(ShopApi::class, null, null),
    )
}

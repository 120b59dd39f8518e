/*
 * Koin definition that builds IdentityVerificationViewModel, resolving its single AccountApi
 * dependency from the scope and ignoring parameters.
 */
package app.di

import api2.AccountApi
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IdentityVerificationViewModelDefinition :
    Function2<Scope, ParametersHolder, IdentityVerificationViewModel> {
    /**
     * Resolution throws if no AccountApi is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentityVerificationViewModel =
        IdentityVerificationViewModel(
            accountApi = scope.get<AccountApi>()
        )
}

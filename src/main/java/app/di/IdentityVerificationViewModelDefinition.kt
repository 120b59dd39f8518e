package app.di

import api2.AccountApi
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel
import u10.ParametersHolder
import x10.Scope

/**
 * Builds IdentityVerificationViewModel from the scope's AccountApi. Parameters are unused.
 */
class IdentityVerificationViewModelDefinition :
    Function2<Scope, ParametersHolder, IdentityVerificationViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IdentityVerificationViewModel =
        IdentityVerificationViewModel(
            accountApi = p1.get<AccountApi>()
        )
}

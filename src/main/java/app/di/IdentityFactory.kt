package app.di

import app.certification.CertificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so each call returns a new CertificationViewModel.
 */
class IdentityFactory : (Scope, ParametersHolder) -> CertificationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CertificationViewModel {
        return CertificationViewModel()
    }
}

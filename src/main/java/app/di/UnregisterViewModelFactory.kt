package app.di

import app.sns.callbacks.UnregisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so each call returns a new UnregisterViewModel.
 */
class UnregisterViewModelFactory : (Scope, ParametersHolder) -> UnregisterViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnregisterViewModel {
        return UnregisterViewModel()
    }
}

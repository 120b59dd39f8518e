package app.di

import app.product2.RecentProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so each call returns a new RecentProductViewModel.
 */
class RecentProductViewModelFactory : (Scope, ParametersHolder) -> RecentProductViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentProductViewModel {
        return RecentProductViewModel()
    }
}

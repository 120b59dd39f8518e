/*
 * Koin definition that constructs a new MainCategoryViewModel on each invocation from the
 * CategoryInteractor resolved in the given scope.
 */
package app.di

import app.category.ui2.MainCategoryViewModel
import domain.CategoryInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The CategoryInteractor comes from the scope.
 */
class MainCategoryFactory : (Scope, ParametersHolder) -> MainCategoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainCategoryViewModel {
        // If no CategoryInteractor is bound, scope.get throws here and no view model is created.
        val categoryInteractor = scope.get<CategoryInteractor>()
        return MainCategoryViewModel(categoryInteractor)
    }
}

/*
 * Builds a PointDiffViewModel with no arguments; neither the scope nor the parameters are used.
 */
package app.di

import app.page.review.PointDiffViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PointDiffViewModelDefinition : (Scope, ParametersHolder) -> PointDiffViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PointDiffViewModel {
        return PointDiffViewModel()
    }
}

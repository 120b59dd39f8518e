/*
 * Koin definition that builds EditorViewModel from the ListApi registered in the scope and ignores
 * any parameters the caller passes.
 */
package app.di

import api2.ListApi
import app.zenvatra.EditorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StoreStateViewModelDefinition : Function2<Scope, ParametersHolder, EditorViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorViewModel =
        EditorViewModel(
            scope.get<ListApi>()
        )
}

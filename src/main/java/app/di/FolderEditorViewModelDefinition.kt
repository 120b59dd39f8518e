/*
 * Builds a FolderEditorViewModel from two caller parameters, a FolderEditorTarget and a NavItem,
 * plus the scope's ShopApi. The caller must supply both parameters, and each is looked up by its
 * type.
 */
package app.di

import analytics.payback.NavItem
import api2.ShopApi
import folder.editor.FolderEditorTarget
import folder.editor.FolderEditorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FolderEditorViewModelDefinition : (Scope, ParametersHolder) -> FolderEditorViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FolderEditorViewModel {
        val editorTarget = parameters.get<FolderEditorTarget>()
        val navItem = parameters.get<NavItem>()
        val shopApi = scope.get<ShopApi>()
        return FolderEditorViewModel(editorTarget, navItem, shopApi)
    }
}

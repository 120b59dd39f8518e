/*
 * Builds a FolderBottomSheetViewModel from the scope's ShopApi, an optional folder parameter and a
 * Boolean mode flag, which comes from the container rather than from the caller.
 */
package app.di

import api2.ShopApi
import app.bookmark.folder.FolderBottomSheetViewModel
import brandi.response.BookmarkFolderData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FolderBottomSheetViewModelDefinition : (Scope, ParametersHolder) -> FolderBottomSheetViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FolderBottomSheetViewModel {
        val shopApi = scope.get<ShopApi>()
        // Takes the first BookmarkFolderData among the caller's parameters, or null when none was
        // passed.
        val currentFolder = parameters.values.find { it is BookmarkFolderData }
            ?.let { it as BookmarkFolderData }
        val fragmentMode = scope.get<Boolean>()
        return FolderBottomSheetViewModel(shopApi, currentFolder, fragmentMode)
    }
}

package app.di

import api2.ShopApi
import app.bookmark.folder.FolderBottomSheetViewModel
import brandi.response.BookmarkFolderData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FolderBottomSheetViewModelDefinition : (Scope, ParametersHolder) -> FolderBottomSheetViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FolderBottomSheetViewModel {
        val arg0 = scope.get<ShopApi>()
        // The folder is optional, so the view model gets null if no BookmarkFolderData was passed.
        val arg1 = parameters.values.find { it is BookmarkFolderData }
            ?.let { it as BookmarkFolderData }
        // The Boolean is resolved from the scope, not from the caller's parameters.
        val arg2 = scope.get<Boolean>()
        return FolderBottomSheetViewModel(arg0, arg1, arg2)
    }
}

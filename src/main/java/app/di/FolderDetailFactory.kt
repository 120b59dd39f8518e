package app.di

import api2.ShopApi
import app.filter.OrderFilter
import brandi.response.BookmarkFolderData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ShopApi comes from the scope; the caller passes the folder and the order filter, in that order.
 */
class FolderDetailFactory : (Scope, ParametersHolder) -> FolderDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FolderDetailViewModel {
        val shopApi = scope.get<ShopApi>()
        val folderInfo = parameters.get<BookmarkFolderData>()
        val selectedOrderFilter = parameters.get<OrderFilter>()
        return FolderDetailViewModel(shopApi, folderInfo, selectedOrderFilter)
    }
}

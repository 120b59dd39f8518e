/*
 * Sealed set of intents the folder detail screen sends to its view model: syncing and sorting
 * bookmarked products, product selection, deletion and paging, category choice, folder editing,
 * refresh and deletion, the filter screen, edit mode, closing and the edit coach mark.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.PrevFolder
import brandi.response.ProductBookMarkListData
import app.base.ui.PagerScreenEvent

sealed class FolderDetailIntent : PagerScreenEvent {
    /**
     * Sending it without an argument leaves isUseRequestFilter false.
     */
    data class SyncBookmarkProducts(val isUseRequestFilter: Boolean = false) : FolderDetailIntent()
    data class ChangeOrderProductFilter(
        val selectedOrderFilter: OrderFilter
    ) : FolderDetailIntent()

    /**
     * Groups the product list actions under one sealed parent, so a handler can match them
     * together or one by one.
     */
    sealed class ProductIntent : FolderDetailIntent() {
        object SelectAllProducts : ProductIntent()
        object DeleteSelectedProducts : ProductIntent()
        object LoadMoreProducts : ProductIntent()
        data class SelectProduct(val index: Int) : ProductIntent()
        data class SetTotalProductCount(val prevFolder: PrevFolder) : ProductIntent()
        object RefreshProducts : ProductIntent()
        object ClearSelection : ProductIntent()
        object RequestDeleteFolder : ProductIntent()
    }

    data class ChangeFirstCategory(
        val categoryData: ProductBookMarkListData.DataBean.CategoryGroupsBean
    ) : FolderDetailIntent()

    object OpenFolderEditor : FolderDetailIntent()
    /**
     * GoToFilterReference fills this with the view model's current productFilter state.
     */
    data class GoToFilter(
        val productFilter: ProductFilter
    ) : FolderDetailIntent()

    object RefreshFolder : FolderDetailIntent()
    data class SyncEditMode(val isEditMode: Boolean) : FolderDetailIntent()

    object CloseScreen : FolderDetailIntent()

    /**
     * Shows or hides the edit coach mark without storing it; SaveEditCoachMark stores the flag.
     */
    data class ShowEditCoachMark(val isVisible: Boolean) : FolderDetailIntent()
    data class SaveEditCoachMark(val value: Boolean) : FolderDetailIntent()
}

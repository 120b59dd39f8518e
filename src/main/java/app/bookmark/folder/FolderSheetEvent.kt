package app.bookmark.folder

import app.base.ui.PagerScreenEvent
import brandi.response.ProductListData

/**
 * Events the folder bottom sheet and the folder detail screen send to FolderBottomSheetViewModel.
 */
abstract class FolderSheetEvent : PagerScreenEvent {
    /** Closes the sheet. */
    object Close : FolderSheetEvent()

    abstract class Page : FolderSheetEvent() {
        /** Steps back one page inside the sheet. */
        object Back : Page()
    }

    abstract class Item : FolderSheetEvent() {
        /** A folder (or the trash) at index was picked in the sheet's list. */
        data class Select(
            val item: BookmarkFolder,
            val index: Int,
        ) : Item()
    }

    abstract class ProductAction : FolderSheetEvent() {
        /** The number of products ticked in the sheet changed. */
        data class SelectProduct(
            val count: Int,
        ) : ProductAction()

        /** Moves productList into folder; mode tells which screen asked. */
        data class MoveProducts(
            val mode: FolderScreenMode,
            val folder: BookmarkFolder,
            val productList: List<ProductListData.ProductDataBean>,
        ) : ProductAction()
    }
}

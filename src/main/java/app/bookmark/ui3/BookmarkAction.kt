/*
 * Sealed action types for the bookmark screen; ChangeProductBookmark carries a list of
 * ProductDataTable rows.
 */
package app.bookmark.ui3

import app.base.ui.Tagged
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

sealed class BookmarkAction : Tagged {
    sealed class ProductBookmarkAction : BookmarkAction() {
        data class ChangeProductBookmark(val productDataTableList: List<ProductDataTable>) : ProductBookmarkAction()
    }
}

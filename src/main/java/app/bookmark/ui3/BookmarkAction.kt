package app.bookmark.ui3

import app.base.ui.Tagged
import brandi.response.ProductListData

sealed class BookmarkAction : Tagged {
    sealed class ProductBookmarkAction : BookmarkAction() {
        /**
         * Carries a whole list of products rather than a single item.
         */
        data class ChangeProductBookmark(val productDataTableList: ArrayList<ProductListData.ProductDataBean>) : ProductBookmarkAction()
    }
}

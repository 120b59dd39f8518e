/*
 * Tagged bookmark intents; the single action carries product table rows, which the restock screen
 * forwards as a bookmark database event.
 */
package app.bookmark2

import app.base.ui.Tagged
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

sealed class BookmarkIntent : Tagged {

    sealed class BookmarkAction : BookmarkIntent() {

        data class ChangeProductBookmark(val productDataTableList: List<ProductDataTable>) : BookmarkAction()
    }
}

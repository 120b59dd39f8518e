/*
 * UI state for the bookmark screen: paged folder and product lists plus the saved selected folder
 * id.
 */
package app.bookmark.ui3

import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import brandi.response.BookmarkFolderData
import brandi.response.ProductListData

data class BookmarkUiState(
    val folderList: PagedListState<BookmarkFolderData>,
    val productList: PagedListState<ProductListData.ProductDataBean>,
    val selectedFolderId: SavedValueState<String>,
) : StateRenderer {
    /**
     * This replaces the data class's default string, so logs show the prefix "State".
     */
    override fun toString(): String =
        "State(folderList=$folderList, productList=$productList, selectedFolderId=$selectedFolderId)"
}

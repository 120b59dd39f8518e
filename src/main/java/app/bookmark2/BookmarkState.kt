/*
 * Screen state read by the restock screen: paged folder filters, paged products and the saved id
 * of the selected folder.
 */
package app.bookmark2

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.BookmarkFolderData
import brandi.response.ProductListData.ProductDataBean

data class BookmarkState(val folderFilters: PagedListState<BookmarkFolderData>, val products: PagedListState<ProductDataBean>, val selectedFolderId:SavedValueState<String>) : PagerScreenState

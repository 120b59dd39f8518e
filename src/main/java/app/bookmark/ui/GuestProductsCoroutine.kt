/*
 * Loads locally stored guest bookmarks after a 50 ms pause and publishes them to the guest list
 * state. It then picks the recommend tab when the list is empty, and otherwise turns the
 * visibility flag off.
 */
package app.bookmark.ui

import bookmarklist.BookmarkTab
import kotlinx.coroutines.delay
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

class GuestProductsCoroutine(
    private val viewModel: FolderDetailViewModel
) {
    suspend fun run() {
        delay(50)
        // The list is published before the tab check, so the state holds an empty list even when
        // the recommend tab is chosen.
        viewModel.getSession().daos.databaseHelper.productHistoryDao
            .getRecentProducts(
                30L,
                ProductDataTable.DataType.GUEST_PRODUCT_BOOKMARK
            )
            .let { products ->
                viewModel.updateList(viewModel.stateFlows.guestProductDataList) { _ -> products }
                products
            }
            .also { guestList ->
                if (guestList.isEmpty()) viewModel.currentTab = BookmarkTab.RECOMMAND else viewModel.onVisibilityChanged(false)
            }
    }
}

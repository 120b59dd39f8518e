/*
 * Fills a bookmark folder's lazy list each time it is invoked with a scope, reading fresh
 * snapshots from the fragment's view model. It adds a placeholder first, then products or guest
 * orders three to a row, an empty-state item where it applies, and recommended products two to a
 * row.
 */
package app.bookmark.ui

import app.base.ui.chunked
import app.core.FilterRepositoryHolder
import app.core.LazyColumnScope
import app.di.BookmarkProductKeyFactory
import app.di.RecommendProductKeyFactory
import app.guest.GuestProductKeyFactory
import app.home.products.ProductContentStyle
import bookmarklist.BookmarkTab
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen

class FolderLazyColumnContent(
    val fragment: FolderDetailScreen,
    val isEditMode: Boolean,
    val callback: FilterRepositoryHolder,
): (LazyColumnScope) -> Unit {
    override fun invoke(scope: LazyColumnScope) {
        val viewModel = fragment.viewModel
        val products = viewModel.stateFlows.products.snapshotFor(fragment)
        val orders = viewModel.stateFlows.guestProductDataList.snapshotFor(fragment)
        // Emptiness is judged by the list that matches the user type: guests are judged by their
        // orders, everyone else by products.
        val isEmpty = when {
            fragment.viewModel.isGuest() -> orders.isEmpty()
            else -> products.isEmpty()
        }

        // The placeholder is added on every call, before any rows, and is told whether the folder
        // is empty.
        scope.item(null, null) { kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.PlaceholderItemContent(isEditMode, fromEmptyContent = isEmpty) }

        val folderTitle =  fragment.viewModel.folderInfo.title
        val contentStyle = ProductContentStyle(18, 36)
        // Products are checked first regardless of guest status, so orders are shown only when
        // there are no products.
        when {
            products.isNotEmpty() -> {
                // 상품을 3개씩 한 줄로 묶어 보여준다.
                val rows = chunked(3, products)
                val rowKey = BookmarkProductKeyFactory(1)
                // The item count is the number of rows, not products, and each row's key is
                // derived from the row's own contents.
                scope.items(rows.size, { index -> rowKey(rows[index]) }, { null }) { index ->
                    fragment.BookmarkProductRow(rows[index], isEditMode, callback, contentStyle, folderTitle)
                }
            }
            orders.isNotEmpty() -> {
                val rows = chunked(3, orders)
                val rowKey = GuestProductKeyFactory(2)
                scope.items(rows.size, { index -> rowKey(rows[index]) }, { null }) { index ->
                    fragment.GuestProductRow(rows[index], callback, contentStyle)
                }
            }
        }

        // Empty-state content is skipped on the BOOKMARK tab even when the list is empty.
        if (isEmpty && viewModel.currentTab != BookmarkTab.BOOKMARK) {
            scope.item(null, null) { kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.NoItemContent() }
        }

        val recommendProducts = viewModel.stateFlows.recommendProducts.snapshotFor(fragment)
        // Recommendations are hidden in edit mode; when they are shown, a divider and a heading
        // come before their rows.
        if (recommendProducts.isNotEmpty() && !isEditMode) {
            scope.item(null, null, ListComposables.spacerItem)
            scope.item(null, null, ListComposables.messageItem)
            // 추천 상품은 2개씩 한 줄로 묶어 보여준다.
            val rows = chunked(2, recommendProducts)
            val rowKey = RecommendProductKeyFactory(1)
            scope.items(rows.size, { index -> rowKey(rows[index]) }, { null }) { index ->
                RecommendProductRow(rows[index], callback, folderTitle)
            }
        }
    }
}

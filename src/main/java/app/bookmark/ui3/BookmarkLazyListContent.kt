/*
 * Fills a LazyListScope with the bookmark screen. It adds a sticky folder header when folders
 * exist, then one row per product chunk and a trailing spacer when products exist. Folder
 * selection goes back through handler.updateSelectedFolderId.
 */
package app.bookmark.ui3

import androidx.compose.material3.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.chunked
import app.base.ui.showContentBox
import app.dialog.filter.ProductTypeKeyLambda
import app.notice2.BookmarkFolderHeader
import app.theme.AppColors
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.currentComposer
import app.base.list.FilterRepositoryHolder
import brandi.response.BookmarkFolderData
import brandi.response.ProductListData

@OptIn(ExperimentalFoundationApi::class)
class BookmarkLazyListContent(
    private val folderList: List<BookmarkFolderData>,
    private val productList: List<ProductListData.ProductDataBean>,
    private val handler: DiscountScreen,
    private val selectedFolderId: String,
    private val contentState: FilterRepositoryHolder,
) : (LazyListScope) -> Unit {
    /**
     * Each section depends only on its own list being non-empty, so with neither folders nor
     * products nothing is added.
     */
    override fun invoke(lazyColumnScope: LazyListScope) {
        if (folderList.isNotEmpty()) {
            lazyColumnScope.stickyHeader("stickyHeader", "stickyHeader_BookmarkFolderHeader") {
                BookmarkFolderHeader(selectedFolderId, folderList, handler::updateSelectedFolderId)
                // Reading the state's value inside the header content means a change to
                // isDividerHidden recomposes the header and shows or hides the divider.
                if (!handler.isDividerHidden.value) {
                    Divider(thickness = 1.dp, color = AppColors.dividerColor)
                }
            }
        }

        if (productList.isNotEmpty()) {
            val chunkedProductList = chunked(handler.columnCount, productList)

            // The count is the number of chunks, so every index passed in is valid for
            // chunkedProductList. The same handler.columnCount goes to both chunked and
            // showContentBox.
            lazyColumnScope.items(
                contentType = ProductTypeKeyLambda(1),
                key = ProductLabelMapper(),
                count = chunkedProductList.size
            ) { index ->
                showContentBox(
                    modifier = Modifier,
                    columns = handler.columnCount
                ) {
                    ProductItemsContent(
                        chunkedProductList[index],
                        index,
                        handler,
                        contentState,
                    ).invoke(currentComposer, 0)
                }
            }
            // This is placed after the rows and only when products exist, leaving a 100dp blank
            // tail below the last row.
            lazyColumnScope.item(
                key = null,
                contentType = null,
                content = BookmarkComposables.spacerItemContent
            )
        }
    }
}

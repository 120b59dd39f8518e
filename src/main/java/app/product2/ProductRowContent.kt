/*
 * Draws one lazy-list row: it takes that row's products by index and lays them out in a content
 * box of fragment.columnCount columns through ProductItemsContent.
 */
package app.product2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.list.FilterRepositoryHolder
import app.base.ui.showContentBox
import brandi.response.BookMarkRoute.OrderModelGroup

class ProductRowContent(
    val rowLists: ArrayList<List<OrderModelGroup>>,
    val fragment: RecentProductScreen,
    val listState: FilterRepositoryHolder
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // The index must lie within rowLists. ProductListContent keeps it in range by passing
        // count = rowLists.size.
        val products = rowLists[index]
        showContentBox(columns = fragment.columnCount) {

            ProductItemsContent(products, index, fragment, listState)()

        }
    }
}

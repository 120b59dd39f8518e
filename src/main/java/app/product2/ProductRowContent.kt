package app.product2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.ui.CoreLazyListState
import app.base.ui.GridRow
import kr.co.quavorix.design_system.domain.brandi.model.response.ProductItemDataSection1

class ProductRowContent(
    val rowLists: ArrayList<List<ProductItemDataSection1.DataEntity>>,
    val fragment: RecentProductScreen,
    val listState: CoreLazyListState
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // index is within range because the item count is rowLists.size.
        val products = rowLists[index]
        GridRow(columnCount = fragment.columnCount) {

            ProductItemsContent(products, index, fragment, listState)()

        }
    }
}

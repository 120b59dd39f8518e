/*
 * Renders one middle-section row like ProductListRowContent, but through ProductGrid, which also
 * receives index. The builder supplies topSectionCount as that index, next to the row's own
 * rowIndex. The element at rowIndex must be a List of products, or the cast throws
 * ClassCastException.
 */
package app.home.products

import app.base.list.FilterRepositoryHolder
import app.base.ui.showContentBox
import brandi.response.ProductListData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ProductListRowWithPosition(
    private val items: ArrayList<*>,
    private val page: OverseaCategoryPage,
    private val index: Int,
    private val lazyState: FilterRepositoryHolder
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, rowIndex: Int) {
        val rowItems = items[rowIndex]
        val row = rowItems as List<ProductListData.ProductDataBean>
        showContentBox(
            content = ProductGrid(
                row,
                page,
                index,
                rowIndex,
                lazyState
            ) as @Composable () -> Unit
        )
    }

}

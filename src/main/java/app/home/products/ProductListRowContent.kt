/*
 * Renders one row of the builder's first product section. The element at rowIndex is cast to a
 * list of products and passed, with the page, the row index and lazyState, to ProductList, whose
 * result showContentBox displays. An element that is not a List fails the cast with
 * ClassCastException.
 */
package app.home.products

import app.base.list.FilterRepositoryHolder
import app.base.ui.showContentBox
import brandi.response.ProductListData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ProductListRowContent(
    private val items: ArrayList<*>,
    private val page: OverseaCategoryPage,
    private val lazyState: FilterRepositoryHolder
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, rowIndex: Int) {
        val rowItems = items[rowIndex] as List<ProductListData.ProductDataBean>
        showContentBox(
            content = ProductList(
                rowItems,
                page,
                rowIndex,
                lazyState
            ) as @Composable () -> Unit
        )
    }
}

/*
 * Draws one bottom product row of an overseas category page: the lazy list passes a row index, the
 * row's products are read from the untyped items list, and ProductGridWithIndex lays them out
 * inside a content box.
 */
package app.home.products

import app.base.list.FilterRepositoryHolder
import app.base.ui.showContentBox
import brandi.response.ProductListData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Content for one bottom row. Like ProductListRowWithPosition, but ProductGridWithIndex shifts
 * positions past both the top section and the middle rows.
 */
internal class CategoryListItemContent(
    private val items: ArrayList<*>,
    private val page: OverseaCategoryPage,
    private val topSectionCount: Int,
    private val columnCount: Int,
    private val lazyState: FilterRepositoryHolder
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, rowIndex: Int) {
        // Only the list itself is checked here; a wrongly typed element fails later, where a
        // product is read.
        val row = items[rowIndex] as List<ProductListData.ProductDataBean>
        // rowIndex and both counts go along so the grid can number each product past the rows
        // above.
        showContentBox(
            content = ProductGridWithIndex(
                row,
                page,
                topSectionCount,
                columnCount,
                rowIndex,
                lazyState
            ) as @Composable () -> Unit
        )
    }
}

/*
 * Draws the category selector for the today product list, marking the category currently chosen in
 * the product filter.
 */
package app.product.tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.category3.SelectableItemList
import app.dialog.filter.CategoryNameMapper
import app.list2.ReadOnlyList
import brandi.response.CategoryData

internal class TodayProductListItem(
    private val viewModelProvider: ReadOnlyList<CategoryData>,
    private val callbacks: TodayCategoryListHost,
    private val keys: ProductListState,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Resolved from keys.productFilter with callbacks as scope each time Content composes.
        val categoryId =
            keys.productFilter
                .resolveValue(callbacks)
                .categoryFilter
                .selectedCategory()
        val categorySelectHandler = CategorySelectHandler(callbacks)
        // remember keeps one mapper across recompositions, while CategorySelectHandler is rebuilt
        // on each one.
        val categoryNameMapper = remember { CategoryNameMapper(1) }

        SelectableItemList(
            categories = viewModelProvider,
            selectedId = categoryId,
            rightIconConfig = categorySelectHandler,
            categoryNameMapper = categoryNameMapper,
        )
    }
}

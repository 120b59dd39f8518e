/*
 * Draws the sticky header's selectable category list and marks the category selected in the
 * current product filter. Labels come from LabelSelector, and taps go to CategoryClickHandler,
 * which sends a ChangeFirstCategory event.
 */
package newproduct

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.category3.SelectableItemList
import app.base.list.FilterRepositoryHolder
import kotlinx.collections.immutable.toImmutableList as toReadOnlyList
import brandi.response.CategoryData

class StickyHeaderItem(
    private val categories: List<CategoryData>,
    private val model: NewProductScreen,
    private val state: PagerNewProductState,
    private val productFilter: FilterRepositoryHolder,
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        val _categories = categories.toReadOnlyList()
        // Both !! throw if the filter has no value or no category is selected, so this item must
        // compose only after the filter is loaded.
        val _selected = state.productFilter.resolveValue(model)!!.categoryFilter.getSelectedCategory()!!
        val _click = CategoryClickHandler(model)
        // The label selector is remembered across recompositions, while the click handler is
        // created anew on each one.
        val _labels = remember { LabelSelector() }
        SelectableItemList(
            title = "stickyHeader new",
            itemList = _categories,
            selectedItem = _selected,
            itemLabel = _labels,
            onItemSelected = _click,
            options = productFilter,
        )
    }
}

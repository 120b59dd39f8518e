/*
 * Draws the first-level category tabs, marking the category selected in the current product
 * filter. Tapping a tab sends a FirstCategoryClick event through SendStateMapper case 0.
 */
package app.category.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.category3.SelectableItemList
import brandi.response.CategoryData
import kotlinx.collections.immutable.toImmutableList

@Composable
fun CategoryTabsItem(
    categories: List<CategoryData>,
    viewModel: CategoryListScreen,
    state: CategoryState
) {
    val itemList = categories.toImmutableList()
    // The saved filter must be non-null; a null filter throws here.
    val selectedItem = viewModel.readSingle(state.productFilter)!!.categoryFilter.selectedCategoryData
    val onClickItem = SendStateMapper(0, viewModel)
    val titleMapper = remember { CategoryTitleMapper() }
    SelectableItemList(
        itemList = itemList,
        selectedItem = selectedItem,
        onItemSelected = { onClickItem(it) },
        itemLabel = titleMapper
    )
}

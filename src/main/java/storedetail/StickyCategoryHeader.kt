package storedetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.category3.SelectableItemList
import brandi.response.CategoryData
import app.base.list.FilterRepositoryHolder
import kotlinx.collections.immutable.toImmutableList
import newproduct.LabelSelector

internal class StickyCategoryHeader(
    private val categories: List<CategoryData>,
    private val storeDetailScreen: StoreDetailScreen,
    private val listState: FilterRepositoryHolder,
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        val processedCategories = categories.toImmutableList()
        // Read from the filter's current value on each recomposition.
        val selectedPath = storeDetailScreen.viewModel.storeDetailState.productFilter.getOn(storeDetailScreen).categoryFilter.getSelectedCategory()!!

        // The label function is built once and reused by later recompositions.
        val keyExtractor = remember { LabelSelector() }

        // The label must match the scroll key sent by CategoryFilterClickHandler.
        SelectableItemList(
            title = "Category Filter",
            itemList = processedCategories,
            selectedItem = selectedPath,
            onItemSelected = CategoryFilterClickHandler(storeDetailScreen),
            options = listState,
            itemLabel = keyExtractor,
        )
    }
}

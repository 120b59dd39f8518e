package app.category.ui2

import androidx.compose.runtime.Composable
import app.category.CategoryRow
import photopicker.DelegatingClickHandler

/**
 * One chip per recent category, most recent first. Emits the chips only; the caller lays them
 * out. Each entry's string is shown as the chip's leading label, and a tap selects the category.
 */
@Composable
fun RecentCategoryChips(
        viewModel: MainCategoryScreen,
        state: CategoryState
) {
    state.recentCategoryList.resolveValue(viewModel).forEach { (category, label) ->
        CategoryRow(category, DelegatingClickHandler(viewModel), label)
    }
}

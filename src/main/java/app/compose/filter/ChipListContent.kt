package app.compose.filter

import androidx.compose.runtime.Composable
import app.dialog.filter.ActionForwarderFunction
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue

class ChipListContent(
    private val items: List<FilterOptionValue>,
    private val selectedItems: List<FilterOptionValue>,
    private val state: ActionForwarderFunction
) {
    @Composable
    operator fun invoke() {
        for (item in items) {
            // Values without a name get no chip.
            val title = item.filterName
            if (title != null) {
                // Selection is matched by filter id, not by object identity.
                val isSelected = selectedItems.any { it.filterId == item.filterId }
                actionButton(title, isSelected) { state(item) }
            }
        }
    }
}

/*
 * Renders one filter chip for a lazy row slot. Slot index n shows items[n + 1], because the row
 * starts after the first option. A chip is on when that option's id equals selectedIndex, and the
 * outer chips get wider edge padding.
 */
package app.order.ui

import a2.b1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.NoInspectorInfo
import app.data.OrderFilterOption
import app.delivery.IntSelectionHandler

class FilterItemContent(
    private val items: List<OrderFilterOption>,
    private val selectedIndex: Int,
    private val onFilterSelected: IntSelectionHandler,
    private val selectedIds: Array<Int>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val positionModifier = b1_2(ChipPositionRecorder(selectedIds, index), NoInspectorInfo)
        // selectedIndex is compared with an option id, not with a position in the list.
        val on = items[index + 1].id == selectedIndex
        // Slot 0 gets 8 start padding and slot items.size - 2 gets 16 end padding; with 5 items
        // the slots are 0..3, so slot 3 is the last.
        OrderFilterChip(
            modifier = positionModifier,
            item = items[index + 1],
            on = on,
            paddingStart = if (index == 0) 8f else 4f,
            paddingEnd = if (index == items.size - 2) 16f else 4f,
            isMultiSelect = false,
            onClick = onFilterSelected
        )
    }
}

/*
 * Stacks one wrapping chip row for each inner list of chipGroup in a Column, and hands every row
 * the same nudgeType, selection and listener. An empty chipGroup renders an empty Column.
 */
package app.nudge

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.dialog.filter.FilterSectionType
import brandi.response.FilterEntity

@Composable
fun renderNudgeGroups(
    nudgeType: FilterSectionType,
    chipGroup: List<List<FilterEntity>>,
    selectedChips: List<FilterEntity>,
    chipUpdateListener: (Boolean, Any, FilterSectionType) -> Unit
) {
    Column {
        chipGroup.forEach { chipList ->
            renderChipList(
                nudgeType,
                chipList,
                selectedChips,
                chipUpdateListener
            )
        }
    }
}

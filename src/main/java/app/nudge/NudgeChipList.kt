/*
 * Lays out chips in a FlowRow that wraps onto new lines, aligning items toward the end of each
 * line. Each item is sent to the renderer that matches the runtime type of the list's first
 * element, and selection and click handling are passed straight through.
 */
package app.nudge

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.filter.FilterSectionType
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import brandi.response.FilterEntity
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

@Composable
fun renderChipList(
    nudgeType: FilterSectionType,
    chipList: List<Any>,
    selectedChips: List<Any>,
    selectChipListener: (Boolean, Any, FilterSectionType) -> Unit
){
    FlowRow(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.End,
        crossAxisAlignment = FlowCrossAxisAlignment.End
    ) {
        // The type of the first chip decides how the whole list is rendered
        val item = chipList.firstOrNull()
        // An empty list, or a first item of any other type, renders no chips.
        when (item) {
            is FilterEntity -> {
                for (chip in chipList) {
                    // Every element is cast to the type of the first element, so all chips in one
                    // list must share that type.
                    chip as FilterEntity
                    // selectedChips is cast to the same element type as chipList, so the caller
                    // must keep both lists of the same kind.
                    renderChip(chip, selectedChips as List<FilterEntity>, nudgeType, selectChipListener)
                }
            }

            is FilterOptionValue -> {
                for (chip in chipList) {
                    chip as FilterOptionValue
                    // Unlike renderChip, showFilterChip is given no nudgeType argument.
                    showFilterChip(chip, selectedChips as List<FilterOptionValue>, selectChipListener)
                }
            }
        }
    }
}

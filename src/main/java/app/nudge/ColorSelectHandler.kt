/*
 * Wraps a NudgeChipHandler as a chip click listener that first sets isVisibleSecondColorRow to
 * true, revealing the extra color rows, then forwards the click.
 */
package app.nudge

import app.dialog.filter.NudgeType
import androidx.compose.runtime.MutableState
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgeChipHandler

class ColorSelectHandler(
    private val isVisibleSecondColorRow: MutableState<Boolean>,
    private val viewModel: NudgeChipHandler,
) : (Boolean, Any, NudgeType) -> Unit {
    override fun invoke(
        isSelected: Boolean,
        selectData: Any,
        nudgeType: NudgeType,
    ) {
        // This handler only ever sets the flag to true and never collapses the rows.
        isVisibleSecondColorRow.value = true
        viewModel(isSelected, selectData, nudgeType)
    }
}

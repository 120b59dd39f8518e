/*
 * Draws the height input row of the review size list as a composable lambda. It reads the enabled
 * flag and the height from sectionState through viewModel, and routes text changes back to that
 * same view model.
 */
package app.page.handlers

import component.HeightInput
import u0.k_2
import rx.functions.fn.n_2

class ReviewWriteItemContent(
    val viewModel: ReviewSizeSelectionViewModel,
    val sectionState: ReviewSizeSelectionState
) : n_2 {

    override fun d(item: Any?, composer: Any?, flags: Any?): Any? {
        val currentComposer = composer as k_2
        val changed = (flags as Number).toInt()
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x51) == 16 && currentComposer.r()) {
            currentComposer.v()
        } else {
            // Typed text goes to ReviewWriteTextHandler with selector 0, which sends a
            // ReviewHeightEvent carrying the text to viewModel.
            HeightInput(
                sectionState.isHeightInputEnabled.get(viewModel),
                sectionState.heightData.get(viewModel),
                ReviewWriteTextHandler(viewModel, 0),
                currentComposer,
                0
            )
        }
        return Unit
    }
}

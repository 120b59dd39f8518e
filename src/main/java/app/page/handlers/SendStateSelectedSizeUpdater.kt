/*
 * Reducer that copies the store's current data, not sendState, and changes only height to the
 * value carried by the ReviewHeightEvent. Any other event type fails the cast.
 */
package app.page.handlers

import app.base.ui.PagerScreenEvent
import model.ReviewAdditionalInfo

class SendStateSelectedSizeUpdater(
    val viewModel: ReviewSizeSelectionStore,
    val sizeRating: PagerScreenEvent
) : (ReviewAdditionalInfo.Data) -> ReviewAdditionalInfo.Data {

    override fun invoke(sendState: ReviewAdditionalInfo.Data): ReviewAdditionalInfo.Data {
        return viewModel.state.data.get(viewModel).copy(
            height = (sizeRating as ReviewSizeSelectionEvent.ReviewHeightEvent).height
        )
    }
}

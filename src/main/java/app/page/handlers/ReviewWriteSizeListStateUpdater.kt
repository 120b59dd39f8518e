/*
 * State reducer that ignores its argument and copies the store's current data instead. It sets
 * optionList to photoList passed through nm.f0_2.i0, and selectedOptionCode to the code of the
 * ReviewEvent's option.
 */
package app.page.handlers

import app.base.ui.PagerScreenEvent
import model.ReviewAdditionalInfo

class ReviewWriteSizeListStateUpdater(
    val viewModel: ReviewSizeSelectionStore,
    val photoList: ArrayList<*>,
    val stateHolder: PagerScreenEvent
) : (ReviewAdditionalInfo.Data) -> ReviewAdditionalInfo.Data {

    /**
     * stateHolder must be a ReviewEvent, or the cast throws ClassCastException.
     */
    override fun invoke(sendState: ReviewAdditionalInfo.Data): ReviewAdditionalInfo.Data {
        return viewModel.state.data.get(viewModel).copy(
            optionList = nm.f0_2.i0(photoList),
            selectedOptionCode = (stateHolder as ReviewSizeSelectionEvent.ReviewEvent).option.code
        )
    }
}

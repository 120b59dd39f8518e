/*
 * State reducer that copies the store's current data rather than sendState. It sets sizeRatingList
 * from nm.f0_2.i0 of the captured list, and selectedSizeRatingCode from the ReviewShoesEvent's
 * sizeData code.
 */
package app.page.handlers

import app.base.ui.PagerScreenEvent
import model.ReviewAdditionalInfo

class ReviewWriteSizeRatingStateUpdater(
    val viewModel: ReviewSizeSelectionStore,
    val sizeRatingList: ArrayList<*>,
    val stateHolder: PagerScreenEvent
) : (ReviewAdditionalInfo.Data) -> ReviewAdditionalInfo.Data {

    override fun invoke(sendState: ReviewAdditionalInfo.Data): ReviewAdditionalInfo.Data {
        // Any stateHolder that is not a ReviewShoesEvent fails the cast.
        return viewModel.state.data.get(viewModel).copy(
            sizeRatingList = nm.f0_2.i0(this.sizeRatingList),
            selectedSizeRatingCode = (stateHolder as ReviewSizeSelectionEvent.ReviewShoesEvent).sizeData.code
        )
    }
}

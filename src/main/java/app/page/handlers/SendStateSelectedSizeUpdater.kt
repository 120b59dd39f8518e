package app.page.handlers

import app.base.ui.PagerScreenEvent
import brandi.response.ReviewAdditionalInfoData

class SendStateSelectedSizeUpdater(
    val viewModel: ReviewSizeSelectionStore,
    val sizeRating: PagerScreenEvent
) : (ReviewAdditionalInfoData.DataBean) -> ReviewAdditionalInfoData.DataBean {

    /**
     * Only height changes. The copy starts from the store's current data, and sizeRating must be a
     * ReviewHeightEvent.
     */
    override fun invoke(sendState: ReviewAdditionalInfoData.DataBean): ReviewAdditionalInfoData.DataBean {
        return viewModel.state.data.get(viewModel).copy(
            height = (sizeRating as ReviewSizeSelectionEvent.ReviewHeightEvent).height
        )
    }
}

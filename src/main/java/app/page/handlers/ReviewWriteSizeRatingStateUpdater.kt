package app.page.handlers

import app.base.ui.PagerScreenEvent
import brandi.response.ReviewAdditionalInfoData

class ReviewWriteSizeRatingStateUpdater(
    val viewModel: ReviewSizeSelectionStore,
    val sizeRatingList: ArrayList<*>,
    val stateHolder: PagerScreenEvent
) : (ReviewAdditionalInfoData.DataBean) -> ReviewAdditionalInfoData.DataBean {

    /**
     * Shoe variant of the list updater. It starts from the store's current data, not the argument,
     * and takes the selected code from ReviewShoesEvent.
     */
    override fun invoke(sendState: ReviewAdditionalInfoData.DataBean): ReviewAdditionalInfoData.DataBean {
        return viewModel.state.data.get(viewModel).copy(
            sizeRatingList = this.sizeRatingList.toMutableList(),
            selectedSizeRatingCode = (stateHolder as ReviewSizeSelectionEvent.ReviewShoesEvent).sizeData.code
        )
    }
}

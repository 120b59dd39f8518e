package app.page.handlers

import brandi.response.ReviewAdditionalInfoData

class ReviewWriteSizeRatingClickHandler(
    val viewModel: ReviewSizeSelectionViewModel,
    val sizeData: ReviewAdditionalInfoData.DataBean.AddBean
) : (ReviewAdditionalInfoData.DataBean.AddBean) -> Unit {

    /**
     * The clicked item is ignored. The event always carries the sizeData captured at construction.
     */
    override fun invoke(it: ReviewAdditionalInfoData.DataBean.AddBean) {
        viewModel.eventSender.send(ReviewSizeSelectionEvent.ReviewShoesEvent(sizeData))
    }
}

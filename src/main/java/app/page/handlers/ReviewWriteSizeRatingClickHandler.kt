/*
 * Click callback that sends a ReviewShoesEvent for the size rating captured at construction. The
 * rating passed at click time is not used.
 */
package app.page.handlers

import model.ReviewAdditionalInfo

class ReviewWriteSizeRatingClickHandler(
    val viewModel: ReviewSizeSelectionViewModel,
    val sizeData: ReviewAdditionalInfo.Data.SizeRating
) : (ReviewAdditionalInfo.Data.SizeRating) -> Unit {

    override fun invoke(it: ReviewAdditionalInfo.Data.SizeRating) {
        viewModel.eventSender.send(ReviewSizeSelectionEvent.ReviewShoesEvent(sizeData))
    }
}

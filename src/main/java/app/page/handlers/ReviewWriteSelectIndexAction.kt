package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

/**
 * Sends an [OnClickStarRatingEvent] with the selected [index] to the review write screen's view model.
 *
 * @param index The selected star rating index.
 */
class ReviewWriteSelectIndexAction(private val screen: ReviewWriteScreen) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index is forwarded unchanged; the view model alone decides which star values are
        // accepted.
        screen.viewModel.sendEvent(OnClickStarRatingEvent(index))
    }
}

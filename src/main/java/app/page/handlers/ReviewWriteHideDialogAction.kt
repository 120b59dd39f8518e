package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

/**
 * Sends a [ReviewWriteEvent.RequestFocusReviewEvent] with `false` to the review write screen's view model.
 *
 * @property screen The [ReviewWriteScreen] instance.
 */
class ReviewWriteHideDialogAction(private val screen: ReviewWriteScreen) : Function0<Unit> {
    override fun invoke() {
        // Always sends false, so the event's review-text-empty flag is false.
        screen.viewModel.sendEvent(ReviewWriteEvent.RequestFocusReviewEvent(false))
    }
}

package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

/**
 * Clears review-text focus by sending the focus request with false.
 */
class ReviewWriteToggleFunction(private val screen: ReviewWriteScreen) : Function0<Unit> {

    override fun invoke() {
        screen.viewModel.onEvent(ReviewWriteEvent.RequestFocusReviewEvent(false))
    }
}

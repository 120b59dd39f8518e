package app.page.handlers

import q2.h0_2
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

/**
 * Updates the review text state in the review write screen's view model.
 *
 * Sends a [ChangeReviewTextEvent] whenever the text field receives new input.
 *
 * @property instance The [ReviewWriteScreen] instance.
 */
class ReviewWriteStateAction(private val instance: ReviewWriteScreen) : (h0_2) -> Unit {
    override fun invoke(p1: h0_2) {
        // Each new text value is wrapped unchanged in a ChangeReviewTextEvent. Nothing is filtered
        // or deduplicated here.
        instance.viewModel.sendEvent(ChangeReviewTextEvent(p1))
    }
}

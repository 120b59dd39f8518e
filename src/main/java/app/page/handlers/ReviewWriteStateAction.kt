package app.page.handlers

import androidx.compose.ui.text.input.TextFieldValue
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

/**
 * Updates the review text state in the review write screen's view model.
 *
 * Sends an [OnChangeReviewTextEvent] whenever the text field receives new input.
 *
 * @property instance The [ReviewWriteScreen] instance.
 */
class ReviewWriteStateAction(private val instance: ReviewWriteScreen) : (TextFieldValue) -> Unit {
    override fun invoke(p1: TextFieldValue) {
        // Each new text value is wrapped unchanged in an OnChangeReviewTextEvent. Nothing is filtered
        // or deduplicated here.
        instance.viewModel.sendEvent(OnChangeReviewTextEvent(p1))
    }
}

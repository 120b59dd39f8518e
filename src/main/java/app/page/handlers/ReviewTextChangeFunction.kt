package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Forwards each text change unchanged to the view model as an event.
 */
class ReviewTextChangeFunction(private val screen: ReviewWriteScreen) : Function1<TextFieldValue, Unit> {

    override fun invoke(p0: TextFieldValue) {
        screen.viewModel.onEvent(OnChangeReviewTextEvent(p0))
    }
}

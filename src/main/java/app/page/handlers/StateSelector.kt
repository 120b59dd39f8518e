package app.page.handlers

import app.base.ui.PagerScreenEvent
import androidx.compose.ui.text.input.TextFieldValue

/**
 * State reducer that replaces the current text value with the one carried by an [OnChangeReviewTextEvent].
 *
 * @property stateHolder The event that holds the new value.
 */
class StateSelector(private val stateHolder: PagerScreenEvent) : (TextFieldValue) -> TextFieldValue {
    override fun invoke(value: TextFieldValue): TextFieldValue {
        // The current value is ignored. The cast throws ClassCastException when the held event is
        // not an OnChangeReviewTextEvent.
        return (stateHolder as OnChangeReviewTextEvent).reviewText
    }
}

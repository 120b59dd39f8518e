package app.page.handlers

import app.base.ui.PagerScreenEvent
import q2.h0_2

/**
 * State reducer that replaces the current text value with the one carried by a [ChangeReviewTextEvent].
 *
 * @property stateHolder The event that holds the new value.
 */
class StateSelector(private val stateHolder: PagerScreenEvent) : (h0_2) -> h0_2 {
    override fun invoke(value: h0_2): h0_2 {
        // The current value is ignored. The cast throws ClassCastException when the held event is
        // not a ChangeReviewTextEvent.
        return (stateHolder as ChangeReviewTextEvent).value
    }
}

/*
 * A no-argument handler that flips the selected state and moves a counter to match, unless the
 * fixed selection flag is true. In every case it then passes the stored Review to the event
 * handler.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import response.Review;

import app.compose.EventHandler;

import u0.g1_2;

public final class ReviewToggleAction implements Function0 {
    public final boolean $selectionState;
    public final g1_2 $selectedState;
    public final EventHandler $onToggle;
    public final Review $view;
    public final g1_2 $countState;

    public ReviewToggleAction(boolean z, g1_2 mutableState, EventHandler eventHandler, Review review, g1_2 mutableState2) {
        this.$selectionState = z;
        this.$selectedState = mutableState;
        this.$onToggle = eventHandler;
        this.$view = review;
        this.$countState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The flag is fixed at construction, so when it is true every call skips both the flip and
        // the count change.
        if (!this.$selectionState) {
            g1_2 mutableState = this.$selectedState;
            mutableState.setValue(!(Boolean) mutableState.getValue());
            boolean booleanValue = (Boolean) mutableState.getValue();
            g1_2 countState = this.$countState;
            // The counter follows the new value: false to true adds one, so 4 becomes 5, and true
            // to false subtracts one. No bound is checked.
            if (booleanValue) {
                countState.setValue(((Number) countState.getValue()).intValue() + 1);
            } else {
                countState.setValue(((Number) countState.getValue()).intValue() - 1);
            }
        }
        // This runs even when the flag blocked the flip, so the handler hears of every call.
        this.$onToggle.invoke(this.$view);
        return Unit.INSTANCE;
    }
}

package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import response.Review;

import app.compose.EventHandler;

import androidx.compose.runtime.MutableState;

public final class ReviewToggleAction implements Function0 {
    public final boolean $selectionState;
    public final MutableState $selectedState;
    public final EventHandler $onToggle;
    public final Review $view;
    public final MutableState $countState;

    public ReviewToggleAction(boolean z, MutableState mutableState, EventHandler eventHandler, Review review, MutableState mutableState2) {
        this.$selectionState = z;
        this.$selectedState = mutableState;
        this.$onToggle = eventHandler;
        this.$view = review;
        this.$countState = mutableState2;
    }

    /**
     * When $selectionState is false, this flips the selected flag and moves the count by one so it
     * follows the flag. $onToggle runs in every case.
     */
    @Override
    public final Object invoke() {
        if (!this.$selectionState) {
            MutableState mutableState = this.$selectedState;
            mutableState.setValue(!(Boolean) mutableState.getValue());
            // This is read after the flip, so true means the item has just become selected and the
            // count goes up.
            boolean booleanValue = (Boolean) mutableState.getValue();
            MutableState countState = this.$countState;
            if (booleanValue) {
                countState.setValue(((Number) countState.getValue()).intValue() + 1);
            } else {
                countState.setValue(((Number) countState.getValue()).intValue() - 1);
            }
        }
        this.$onToggle.invoke(this.$view);
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument handler that sets the target state to true, stores targetCount in the tip state,
 * and then reports that count to the callback.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ReviewResetAction implements Function0 {
    public final int $targetCount;
    public final Function1 $onAppeared;
    public final MutableState $targetState;
    public final MutableState $tipState;

    public ReviewResetAction(int targetCount, Function1 onAppeared, MutableState targetState, MutableState tipState) {
        this.$targetCount = targetCount;
        this.$onAppeared = onAppeared;
        this.$targetState = targetState;
        this.$tipState = tipState;
    }

    @Override
    public final Object invoke() {
        this.$targetState.setValue(Boolean.TRUE);
        this.$tipState.setValue(Integer.valueOf(this.$targetCount));
        // The callback gets the value read back from tipState, which was written just above; for a
        // targetCount of 3 it receives 3. The stored value must be a Number, or the cast throws.
        this.$onAppeared.invoke(Integer.valueOf(((Number) this.$tipState.getValue()).intValue()));
        return Unit.INSTANCE;
    }
}

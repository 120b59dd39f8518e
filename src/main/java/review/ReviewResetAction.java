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

    public ReviewResetAction(int i, Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.$targetCount = i;
        this.$onAppeared = function1;
        this.$targetState = mutableState;
        this.$tipState = mutableState2;
    }

    @Override
    public final Object invoke() {
        this.$targetState.setValue(Boolean.TRUE);
        this.$tipState.setValue(Integer.valueOf(this.$targetCount));
        // This reads back the value just stored, so $onAppeared receives $targetCount (e.g. 3)
        // after $targetState is already true.
        this.$onAppeared.invoke(Integer.valueOf(((Number) this.$tipState.getValue()).intValue()));
        return Unit.INSTANCE;
    }
}

package app.compose.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Collapses by writing false into the expanded state. It returns Unit as Function0 requires.
 */
public final class ResetStateAction implements Function0 {
    public final MutableState $expanded$delegate;

    public ResetStateAction(MutableState mutableState) {
        this.$expanded$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$expanded$delegate.setValue(false);
        return Unit.INSTANCE;
    }
}

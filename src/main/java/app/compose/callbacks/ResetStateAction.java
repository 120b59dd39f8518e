/*
 * Sets the captured mutable state to false on every call, whatever it held, and returns Unit, so
 * calling it again changes nothing.
 */
package app.compose.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0 {
    public final MutableState expandedState;

    public ResetStateAction(MutableState mutableState) {
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.expandedState.setValue(false);
        return Unit.INSTANCE;
    }
}

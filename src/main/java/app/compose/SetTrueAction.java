/*
 * Callback that sets the captured boolean state to true each time it runs; repeated calls leave it
 * true and return Unit.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SetTrueAction implements Function0 {
    public final MutableState<Boolean> state;

    public SetTrueAction(MutableState<Boolean> mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

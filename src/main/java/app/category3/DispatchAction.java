/*
 * Runs one of two zero-argument behaviours, chosen by the type code. Type 0 calls a Function0
 * payload if it is non-null, and every other type flips a Boolean held in a MutableState payload.
 */
package app.category3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int type;
    public final Object payload;

    public DispatchAction(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                Function0 block = (Function0) payload;
                if (block != null) {
                    block.invoke();
                }
                break;
            default: {
                MutableState state = (MutableState) payload;
                // Unboxes the current value, so the state must hold a non-null Boolean; true
                // becomes false and false becomes true.
                state.setValue(!(Boolean) state.getValue());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

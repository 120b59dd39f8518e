/*
 * Runs the wrapped callback only when enabled is true and the callback is non-null; otherwise
 * invoking it does nothing. It always returns Unit.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0<Unit> {
    public final boolean enabled;
    public final Function0<Unit> callback;

    public ConditionalCallback(boolean enabled, Function0<Unit> callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        if (enabled && callback != null) callback.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin no-argument callback that runs the wrapped action only while the cancelled flag, fixed at
 * construction, is false; a null action is skipped, and Unit is returned in every case.
 */
package app.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback
implements Function0 {
    public final Function0<Unit> action;
    public final boolean cancelled;

    public ConditionalCallback(boolean cancelled, Function0<Unit> action) {
        this.cancelled = cancelled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!this.cancelled) {
            Function0<Unit> action = this.action;
            if (action != null) {
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}

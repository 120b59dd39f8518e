/*
 * Wraps an optional action: invoking it runs the action if present, does nothing if it is null,
 * and always returns Unit.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeAction implements Function0<Unit> {
    public final Function0<Unit> action;

    @Override
    public final Unit invoke() {
        Function0<Unit> action = this.action;
        if (action != null) {
            action.invoke();
        }

        return Unit.INSTANCE;
    }

    public SafeAction(Function0<Unit> action) {
        this.action = action;
    }
}

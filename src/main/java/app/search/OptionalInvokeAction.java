/*
 * Wraps a possibly null callback so it can be invoked unconditionally; a null callback makes the
 * call do nothing and still return Unit.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalInvokeAction implements Function0 {
    public final Function0 callback;

    public OptionalInvokeAction(Function0 function0) {
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}

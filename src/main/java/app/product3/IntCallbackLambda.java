/*
 * Defers calling an optional Function1 with a captured index. Invoking it passes the index, boxed
 * to an Integer, to the callback, or does nothing when the callback is null.
 */
package app.product3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackLambda implements Function0 {
    public final Function1 callback;
    public final int index;

    public IntCallbackLambda(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Read into a local so that the null check and the call use the same reference.
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(index);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Adapts a ParcelableCallback to a Function0. It runs the callback, discards its result and always
 * returns Unit.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDelegate implements Function0 {
    public final ParcelableCallback callback;

    public ClickDelegate(ParcelableCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}

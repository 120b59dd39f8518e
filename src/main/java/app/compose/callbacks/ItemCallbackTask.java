/*
 * Wraps a one-argument callback and its item as a Function0: invoking it calls the callback with
 * that FilterCategory and returns Unit regardless of the result.
 */
package app.compose.callbacks;

import app.callbacks3.FilterCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemCallbackTask implements Function0 {
    /**
     * The same captured item is passed on every call.
     */
    public final Function1 callback;
    public final FilterCategory item;

    public ItemCallbackTask(Function1 callback, FilterCategory data) {
        this.callback = callback;
        this.item = data;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}

/*
 * Click handler that passes the captured item's id to an optional callback.
 */
package app.order.ui;

import brandi.response.ExchangeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackAction implements Function0 {
    public final Function1 drawable;
    public final ExchangeItem header;

    public ClickCallbackAction(Function1 callback, ExchangeItem exchangeItem) {
        this.drawable = callback;
        this.header = exchangeItem;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.drawable;
        // A null callback makes the click a no-op, but header must be non-null whenever a callback
        // is present, since getId is called on it.
        if (callback != null) {
            callback.invoke(this.header.getId());
        }
        return Unit.INSTANCE;
    }
}

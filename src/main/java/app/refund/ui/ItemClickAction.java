/*
 * Click action that passes the captured refund type to the captured callback. A null callback
 * makes the click do nothing, and each call returns Unit.
 */
package app.refund.ui;

import app.refund.RefundRequestType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1 callback;
    public final RefundRequestType item;

    public ItemClickAction(Function1 function1, RefundRequestType refundRequestType) {
        callback = function1;
        item = refundRequestType;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = callback;
        if (function1 != null) {
            function1.invoke(item);
        }
        return Unit.INSTANCE;
    }
}

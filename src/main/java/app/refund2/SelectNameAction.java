/*
 * Sends item.id, the refund reason's id, to callback.invoke on every call and returns Unit. A null
 * item or callback throws before anything is reported.
 */
package app.refund2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.RefundReasonData;

public final class SelectNameAction implements Function0 {
    public final CouponScreenHost callback;
    public final RefundReasonData item;

    public SelectNameAction(CouponScreenHost callback, RefundReasonData item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String name = this.item.id;
        this.callback.invoke(name);
        return Unit.INSTANCE;
    }
}

/*
 * Action that calls the held RefundActionReference only when the visible flag captured at
 * construction is true; otherwise nothing runs.
 */
package app.order.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.refund.RefundActionReference;

public final class ConditionalInvoke implements Function0 {

    public final boolean visible;
    public final RefundActionReference action;

    public ConditionalInvoke(boolean visible, RefundActionReference refundActionReference) {
        this.visible = visible;
        this.action = refundActionReference;
    }

    @Override
    public final Object invoke() {
        boolean visible = this.visible;
        RefundActionReference refundActionReference = this.action;
        // The flag is fixed when the lambda is built, so a change in visibility needs a new
        // instance.
        if (visible) {
            refundActionReference.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Defers one of two actions by kind. Kind 0 wraps the String payload in an event that requests the
 * updated order with that id. Any other kind passes ReviewType.Banner to the Function1 payload and
 * returns Unit.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.home3.ReviewType;

public final class BannerClickAction implements Function0 {
    public final int kind;
    public final Object payload;

    public BannerClickAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((Function1)this.payload).invoke(ReviewType.Banner);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 falls through to here after its empty case.
        String orderId = (String)this.payload;
        return new OrderEvent.UpdateEvent.GetUpdatedOrderById(orderId);
    }
}

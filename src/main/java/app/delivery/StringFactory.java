/*
 * Defers one of two actions by kind. Kind 0 builds an updated-order-by-id event from the String
 * payload. Any other kind calls the Function0 payload and returns Unit.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringFactory implements Function0 {
    public final int kind;
    public final Object payload;

    public StringFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((Function0)this.payload).invoke();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        String orderId = (String)this.payload;
        return new OrderEvent.UpdateEvent.GetUpdatedOrderById(orderId);
    }
}

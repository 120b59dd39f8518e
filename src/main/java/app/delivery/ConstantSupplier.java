/*
 * Supplies a fixed singleton by kind. Kind 0 yields the empty order-update event, and any other
 * kind yields the email marketing-push tracking event. Apart from kind, no state is kept, so
 * repeated calls return the same instance.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent;

public final class ConstantSupplier implements Function0 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return TrackingEvent.PushCategory.MarketingPush.EmailPush.INSTANCE;
            }
            case 0: 
        }
        return OrderEvent.UpdateEvent.UpdateEventEmpty.INSTANCE;
    }
}

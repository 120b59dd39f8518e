/*
 * Produces an event chosen by kind. Kind 0 yields the shared dialog-show event. Any other value
 * yields a new CartEvent.Coupon.CouponCountEvent built with 0 on each call.
 */
package app.delivery.ui;

import cart.CartEvent;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DetailEvent.Dialog.Show.INSTANCE;

            default:
                return new CartEvent.Coupon.CouponCountEvent(0);
        }
    }
}

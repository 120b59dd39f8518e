/*
 * Holds the arguments for one CouponContent call and replays them when invoked with a composer.
 * This lets the coupon section be drawn again from the same coupon data, cart data, enabled flag
 * and apply and unapply actions.
 */
package app.cart.ui2;

import app.dialog.CouponApplyAction;
import app.dialog.CouponUnapplyAction;

import brandi.response.OrdersCouponsData;

import cart.CartOtherData;
import cart.CartPriceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeBlockLambda implements Function2 {
    public final OrdersCouponsData.DataBean state;
    public final CartOtherData modifier;
    public final CartPriceData callbacks;
    public final boolean enabled;
    public final CouponApplyAction onClick;
    public final CouponUnapplyAction onLongClick;
    /**
     * Flags captured at creation; invoke passes them on with the lowest bit set.
     */
    public final int changedFlags;

    public ComposeBlockLambda(OrdersCouponsData.DataBean state, CartOtherData modifier, CartPriceData callbacks, boolean enabled, CouponApplyAction onClick, CouponUnapplyAction onLongClick, int changedFlags) {
        super();
        this.state = state;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        // For example, a changedFlags of 6 is sent as 6 | 1 = 7 through e2_2.a.
        CouponSectionKt.CouponContent(this.state, this.modifier, this.callbacks, this.enabled, this.onClick, this.onLongClick, composer, e2_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Calls PriceSummary again with the captured coupon data and cart price data, casting invoke's
 * first argument to k_2 inline as the composer.
 */
package app.cart.ui2;

import brandi.response.OrdersCouponsData;

import cart.CartPriceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeStateLambda implements Function2 {
    public final OrdersCouponsData.DataBean state;
    public final CartPriceData scope;
    public final int changedFlags;

    public ComposeStateLambda(OrdersCouponsData.DataBean state, CartPriceData scope, int changedFlags) {
        super();
        this.state = state;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer)changedArg).intValue();
        // changedFlags is made odd by OR-ing in 1, so 8 is sent as 9.
        CouponSectionKt.PriceSummary(this.state, this.scope, ((k_2)composerArg), e2_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

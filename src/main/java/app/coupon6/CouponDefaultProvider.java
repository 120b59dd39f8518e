/*
 * Supplies a constant effect object to a caller that needs a no-argument factory; each invoke
 * returns the same INSTANCE, so repeated calls never allocate.
 */
package app.coupon6;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEffect;

/**
 * Always returns the coupon-registered effect.
 */
public final class CouponDefaultProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CouponPagerComposeEffect.RegisterAvailableCouponEffect.INSTANCE;
    }
}

/*
 * Delegates to CouponPagerScreen.Content with the same composer, unless the change flags masked
 * with 0xb equal 2 and composer.r() returns true, in which case composer.v() runs instead.
 */
package kr.co.quavorix.brandi_app.app.page.point_frag.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

public final class CouponContent implements Function2 {
    public final CouponPagerScreen owner;

    public CouponContent(CouponPagerScreen couponpagerscreen) {
        this.owner = couponpagerscreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            this.owner.Content(composer);
        }
        return Unit.INSTANCE;
    }
}

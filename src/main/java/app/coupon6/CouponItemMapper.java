/*
 * Maps any integer input to the expire count held by the captured event and ignores the input's
 * value.
 */
package app.coupon6;

import app.base.ui.PagerScreenEvent;

import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent;

public final class CouponItemMapper implements Function1 {
    public final PagerScreenEvent source;
    
    public CouponItemMapper(PagerScreenEvent source) {
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        ((Integer) p0).intValue();
        // Casts source on each call, so a source that is not a CouponCountEvent throws
        // ClassCastException; a non-Integer argument also fails the cast above.
        return 
        		((CouponPagerComposeEvent.CouponCountEvent) source).expireCount;
    }
}

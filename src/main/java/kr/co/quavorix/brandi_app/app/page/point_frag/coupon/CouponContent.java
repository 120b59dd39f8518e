package kr.co.quavorix.brandi_app.app.page.point_frag.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Delegates the whole body to the owner's Content and passes the same composer through.
 */
public final class CouponContent implements Function2 {
    public final CouponPagerScreen owner;

    public CouponContent(CouponPagerScreen couponpagerscreen) {
        this.owner = couponpagerscreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Content is not called when obj2 & 0xb is 2 and composer.getSkipping() is true.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.owner.Content(composer);
        }
        return Unit.INSTANCE;
    }
}

package app.coupon6;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponDefaults;

/**
 * Always returns the shared default coupon settings instance.
 */
public final class CouponDefaultProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CouponDefaults.Default.instance;
    }
}

/*
 * Supplies the brand id read from the coupon list fragment's arguments.
 */
package app.order;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.payback.coupon.list.PbCouponListFragment;

public final class BrandIdProvider implements Function0 {
    public final PbCouponListFragment $fragment;

    public BrandIdProvider(PbCouponListFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final Object invoke() {
        // requireArguments throws IllegalStateException if the fragment has no arguments; a
        // missing "brandId" key gives null from getString.
        return ie.a_2.a(this.$fragment.requireArguments().getString("brandId"));
    }
}

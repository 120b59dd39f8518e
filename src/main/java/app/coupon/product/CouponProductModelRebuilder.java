/*
 * Function1 callback that makes the coupon product fragment's controller rebuild its models
 * whenever it is invoked.
 */
package app.coupon.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment;

public final class CouponProductModelRebuilder implements Function1 {
    public final CouponAvailableProductFragment $t;

    public CouponProductModelRebuilder(CouponAvailableProductFragment couponAvailableProductFragment) {
        this.$t = couponAvailableProductFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument is not read, so any value, null included, triggers requestModelBuild, and
        // the method then returns Unit.
        this.$t.getController().requestModelBuild();
        return Unit.INSTANCE;
    }
}

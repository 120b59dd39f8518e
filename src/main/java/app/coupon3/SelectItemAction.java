/*
 * Binds one coupon to a CouponSelectSheet so that invoking it passes that coupon to the sheet's
 * state holder; QaControllerFactory's variant 0 calls the same holder with null instead.
 */
package app.coupon3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.CouponModels;

public final class SelectItemAction implements Function0 {
    public final CouponSelectSheet sheet;
    public final CouponModels.Coupon coupon;

    public SelectItemAction(CouponSelectSheet couponSelectSheet, CouponModels.Coupon coupon) {
        this.sheet = couponSelectSheet;
        this.coupon = coupon;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CouponModels.Coupon coupon = this.coupon;
        this.sheet.stateHolder.invoke(coupon);
        return Unit.INSTANCE;
    }
}

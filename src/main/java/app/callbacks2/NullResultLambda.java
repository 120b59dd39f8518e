/*
 * Function that casts its argument to a coupon product DataBean, then ignores it and always
 * returns null.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

import brandi.response.CouponShopProductsDetailData;

public final class NullResultLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        CouponShopProductsDetailData.DataBean item = (CouponShopProductsDetailData.DataBean) value;
        return null;
    }
}

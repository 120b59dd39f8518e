/*
 * One-argument function whose behavior is picked by kind: kind 0 takes a shop coupon data bean and
 * returns null, and every other kind takes a Boolean and returns true.
 */
package app.cart.ui;

import kotlin.jvm.functions.Function1;

import brandi.response.CouponShopOrderData;

public final class DispatchLambda implements Function1 {
    public final int kind;

    public DispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                CouponShopOrderData.DataBean shop = (CouponShopOrderData.DataBean) value;
                return null;
            }
            // The getClass call throws NullPointerException when value is null, and the cast
            // throws ClassCastException when it isn't a Boolean.
            default: {
                ((Boolean) value).getClass();
                return Boolean.TRUE;
            }
        }
    }
}

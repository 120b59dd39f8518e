/*
 * Turns a one-argument callback into a no-argument click handler. Each call passes the same
 * captured coupon product and returns Unit, ignoring what the callback returns.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import brandi.response.CouponShopProductsData;

public final class ItemCallbackAction implements Function0 {
    public final Function1 callback;
    public final CouponShopProductsData.CouponProductBean item;

    public ItemCallbackAction(Function1 callback, CouponShopProductsData.CouponProductBean item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}

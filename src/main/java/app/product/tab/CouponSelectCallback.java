/*
 * Accepts a TodayDeliveryListData.DataBean and returns null; an argument of any other type fails
 * the cast with ClassCastException.
 */
package app.product.tab;

import kotlin.jvm.functions.Function1;

import brandi.response.TodayDeliveryListData;

public final class CouponSelectCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        TodayDeliveryListData.DataBean dataBean = (TodayDeliveryListData.DataBean) arg;
        return null;
    }
}

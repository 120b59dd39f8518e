/*
 * Returns the captured bean's isCouponButton flag, or false when no bean was captured. The Boolean
 * argument is only unboxed, so a null argument throws NullPointerException.
 */
package storedetail;

import kotlin.jvm.functions.Function1;

import brandi.response.SellerProductsWithCategoryData;

public final class FlagSelectorLambda implements Function1 {
    public final SellerProductsWithCategoryData.DataBean this$0;

    public FlagSelectorLambda(SellerProductsWithCategoryData.DataBean dataBean) {
        this.this$0 = dataBean;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ((Boolean)arg).booleanValue();
        SellerProductsWithCategoryData.DataBean dataBean = this.this$0;
        return dataBean == null ? false : dataBean.isCouponButton;
    }
}

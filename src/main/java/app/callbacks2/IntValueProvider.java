/*
 * Builds a BuyEffect.Buy for the stored coupon product item. The quantity is read from the view
 * model's UI state when invoke runs, not when the provider is created.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

import brandi.response.CouponShopProductsDetailData;

public final class IntValueProvider implements Function0 {
    public final CouponShopProductsDetailData.DataBean item;
    public final CouponDetailViewModel viewModel;

    public IntValueProvider(CouponShopProductsDetailData.DataBean dataBean, CouponDetailViewModel couponDetailViewModel) {
        this.item = dataBean;
        this.viewModel = couponDetailViewModel;
    }

    @Override
    public final Object invoke() {
        CouponDetailViewModel viewModel = this.viewModel;
        int quantity = ((Number) viewModel.uiState.quantity.getValue(viewModel)).intValue();
        return new BuyEffect.Buy(this.item, quantity);
    }
}

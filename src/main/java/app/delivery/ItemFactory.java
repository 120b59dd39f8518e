/*
 * Builds an analytics-tracking event for a delivery item together with its cart and product coupon
 * totals. When the cancel-all data is null, both totals fall back to 0, so the event is still
 * built with the item alone. The item is passed through without a check and may be null.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;

import brandi.response.DeliveryListData;
import brandi.response.OrderCancelAllResponse;

public final class ItemFactory implements Function0 {
    public final DeliveryListData.DataEntity item;
    public final OrderCancelAllResponse.DataBean range;

    public ItemFactory(DeliveryListData.DataEntity dataEntity, OrderCancelAllResponse.DataBean orderCancelAllResponseDataBean) {
        this.item = dataEntity;
        this.range = orderCancelAllResponseDataBean;
    }

    @Override
    public final Object invoke() {
        OrderCancelAllResponse.DataBean orderCancelAllResponseDataBean = this.range;
        // Both prices come from the same bean, so a null bean gives 0 and 0.
        int cartCouponPrice = orderCancelAllResponseDataBean == null ? 0 : orderCancelAllResponseDataBean.getTotal_cart_coupon_pc();
        int productCouponPrice = orderCancelAllResponseDataBean == null ? 0 : orderCancelAllResponseDataBean.getTotal_product_coupon_pc();
        DeliveryListData.DataEntity dataEntity = this.item;
        return new OrderEvent.SendAmplitudeTracker(dataEntity, cartCouponPrice, productCouponPrice);
    }
}

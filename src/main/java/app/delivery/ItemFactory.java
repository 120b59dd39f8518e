package app.delivery;

import kotlin.jvm.functions.Function0;

import brandi.response.DeliveryListData;
import brandi.response.OrderCancelAllResponse;

public final class ItemFactory implements Function0 {
    public final DeliveryListData.DataEntity item;
    public final OrderCancelAllResponse.OrderCancelAllResponseDataBean range;

    public ItemFactory(DeliveryListData.DataEntity dataEntity, OrderCancelAllResponse.OrderCancelAllResponseDataBean orderCancelAllResponseDataBean) {
        this.item = dataEntity;
        this.range = orderCancelAllResponseDataBean;
    }

    @Override
    public final Object invoke() {
        OrderCancelAllResponse.OrderCancelAllResponseDataBean orderCancelAllResponseDataBean = this.range;
        // A null cancel response counts as zero coupon amounts, e.g. a null range gives
        // SendAmplitudeTracker(item, 0, 0).
        int cartCouponPrice = orderCancelAllResponseDataBean == null ? 0 : orderCancelAllResponseDataBean.totalCartCouponPc;
        int productCouponPrice = orderCancelAllResponseDataBean == null ? 0 : orderCancelAllResponseDataBean.totalProductCouponPc;
        DeliveryListData.DataEntity dataEntity = this.item;
        // item is passed through as is, including null.
        return new OrderEvent.SendAmplitudeTracker(dataEntity, cartCouponPrice, productCouponPrice);
    }
}

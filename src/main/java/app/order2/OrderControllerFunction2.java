/*
 * Kotlin two-argument function holding one order detail. Each call passes that detail, a
 * ConsentViewModel.ConsentType and a Boolean to OrderController.updatePaymentTypeFlags and returns
 * Unit. No controller is captured, so that call receives only these three values.
 */
package app.order2;

import kotlin.jvm.functions.Function2;

import app.epoxy.ConsentViewModel;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;

import brandi.response.DeliveryBeans;

public final class OrderControllerFunction2 implements Function2 {
    public final DeliveryBeans.DataEntity orderDetail;

    public OrderControllerFunction2(DeliveryBeans.DataEntity dataEntity) {
        this.orderDetail = dataEntity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object type, Object checked) {
        OrderController.updatePaymentTypeFlags(this.orderDetail, (ConsentViewModel.ConsentType) type, (Boolean) checked);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Adapts OrderController.applyOrdererInfoToOrder to a Kotlin one-argument function. The order
 * detail and the controller are fixed at construction, and each call forwards them with its
 * argument.
 */
package app.order2;

import kotlin.jvm.functions.Function1;

import app.epoxy.OrderFormModel;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;

import brandi.response.DeliveryBeans;

public final class OrderControllerDetailFunction implements Function1 {
    public final DeliveryBeans.DataEntity orderDetail;
    public final OrderController controller;

    public OrderControllerDetailFunction(DeliveryBeans.DataEntity dataEntity, OrderController orderController) {
        this.orderDetail = dataEntity;
        this.controller = orderController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // The argument must be an OrderFormModel.ItemCache or the cast throws ClassCastException;
        // the call returns Unit to satisfy Function1.
        OrderController.applyOrdererInfoToOrder(this.orderDetail, this.controller, (OrderFormModel.ItemCache) arg);
        return kotlin.Unit.INSTANCE;
    }
}

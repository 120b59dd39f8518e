/*
 * Binds one OrderController into a Kotlin one-argument function. Each call casts its argument to
 * OrderController.CashReceiptCallback, hands both to the static
 * OrderController.setCashReceiptCallback and returns Unit.
 */
package app.order2;

import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;

public final class OrderControllerFunction1 implements Function1 {
    public final OrderController controller;

    public OrderControllerFunction1(OrderController orderController) {
        this.controller = orderController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        OrderController.setCashReceiptCallback(this.controller, (OrderController.CashReceiptCallback) arg);
        return kotlin.Unit.INSTANCE;
    }
}

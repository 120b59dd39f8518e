/*
 * Kotlin one-argument function bound to one OrderController: each call casts its argument to
 * Double, passes it to OrderController.updatePointText and returns Unit.
 */
package app.order2;

import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;

public final class OrderControllerDoubleFunction implements Function1 {
    public final OrderController controller;

    public OrderControllerDoubleFunction(OrderController orderController) {
        this.controller = orderController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        OrderController.updatePointText(this.controller, (Double) arg);
        return kotlin.Unit.INSTANCE;
    }
}

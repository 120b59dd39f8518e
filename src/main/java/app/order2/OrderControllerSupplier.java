/*
 * Stateless zero-argument Kotlin function: each call runs the static OrderController.unitNoOp and
 * returns Unit.
 */
package app.order2;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;

public final class OrderControllerSupplier implements Function0 {
    public OrderControllerSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderController.unitNoOp();
        return kotlin.Unit.INSTANCE;
    }
}

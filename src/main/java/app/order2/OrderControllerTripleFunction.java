package app.order2;

import app.epoxy.CashReceiptData;

import kotlin.jvm.functions.Function3;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;

/**
 * Adapts an untyped three-argument function to updateFastPayCashReceipt. Arguments of the wrong
 * type fail the casts with ClassCastException.
 */
public final class OrderControllerTripleFunction implements Function3 {
    public final OrderController controller;

    public OrderControllerTripleFunction(OrderController orderController) {
        this.controller = orderController;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        OrderController.updateFastPayCashReceipt(this.controller, (Boolean) obj, (CashReceiptData.ReceiptType) obj2, (String) obj3);
        return kotlin.Unit.INSTANCE;
    }
}

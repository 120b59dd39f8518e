package app.order2;

import app.epoxy.CashReceiptData;

import functions.ThreeArgFunction;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;

/**
 * Adapts an untyped three-argument function to updateFastPayCashReceipt. Arguments of the wrong
 * type fail the casts with ClassCastException.
 */
public final class OrderControllerTripleFunction implements ThreeArgFunction {
    public final OrderController controller;

    public OrderControllerTripleFunction(OrderController orderController) {
        this.controller = orderController;
    }

    @Override // functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return OrderController.updateFastPayCashReceipt(this.controller, (Boolean) obj, (CashReceiptData.ReceiptType) obj2, (String) obj3);
    }
}

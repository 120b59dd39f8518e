/*
 * Kotlin three-argument function bound to one OrderController. Each call casts its arguments, in
 * order, to a Boolean flag, a CashReceiptData.ReceiptType and a String number. It passes them to
 * OrderController.updateFastPayCashReceipt and returns Unit.
 */
package app.order2;

import app.epoxy.CashReceiptData;

import kotlin.jvm.functions.Function3;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;

public final class OrderControllerTripleFunction implements Function3 {
    public final OrderController controller;

    public OrderControllerTripleFunction(OrderController orderController) {
        this.controller = orderController;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object saveForNext, Object type, Object number) {
        OrderController.updateFastPayCashReceipt(this.controller, (Boolean) saveForNext, (CashReceiptData.ReceiptType) type, (String) number);
        return kotlin.Unit.INSTANCE;
    }
}

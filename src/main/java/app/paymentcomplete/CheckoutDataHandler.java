/*
 * Function1 that receives a CheckOutCompleteData, stores its data entity as the fragment's
 * orderResult, hands the same entity to the fragment's controller, then calls printTracker,
 * returning Unit.
 */
package app.paymentcomplete;

import brandi.response.CheckOutCompleteData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteFragment;

public final class CheckoutDataHandler implements Function1 {
    public final PaymentCompleteFragment fragment;

    public CheckoutDataHandler(PaymentCompleteFragment paymentCompleteFragment) {
        this.fragment = paymentCompleteFragment;
    }

    @Override
    public final Object invoke(Object value) {
        CheckOutCompleteData checkOutCompleteData = (CheckOutCompleteData) value;
        CheckOutCompleteData.DataEntity dataEntity = checkOutCompleteData.data;
        PaymentCompleteFragment paymentCompleteFragment = this.fragment;
        paymentCompleteFragment.orderResult = dataEntity;
        paymentCompleteFragment.getController().setCheckOutCompleteData(checkOutCompleteData.data);
        // Runs only after orderResult and the controller both hold this checkout's entity.
        paymentCompleteFragment.printTracker();
        return Unit.INSTANCE;
    }
}

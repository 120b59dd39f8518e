/*
 * Function0 that builds a new PaymentCompleteController from the fragment's view model on every
 * invoke, so each call returns a separate controller bound to whatever getViewModel returns at
 * that moment.
 */
package app.paymentcomplete;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteController;
import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteFragment;

public final class ControllerFactory implements Function0 {
    public final PaymentCompleteFragment fragment;

    public ControllerFactory(PaymentCompleteFragment paymentCompleteFragment) {
        this.fragment = paymentCompleteFragment;
    }

    @Override
    public final Object invoke() {
        PaymentCompleteController paymentCompleteController = new PaymentCompleteController(this.fragment.getViewModel());
        return paymentCompleteController;
    }
}

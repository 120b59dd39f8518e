/*
 * Serves two callback interfaces from one target: as q_2.b_2 it returns
 * PaymentCompleteController.spanSizeForHeader for the three ints, and as h.b_2 it passes the
 * received a_2 to a ResultHandler. Each role casts target to its own type, so an instance works
 * only in the role matching its target.
 */
package app.paymentcomplete;

import app.result.ResultHandler;

import h.a_2;
import h.b_2;

import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteController;

public final class ControllerCallback implements com.airbnb.epoxy.q_2.b_2, b_2 {
    public final Object target;

    public ControllerCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final int b(int i, int i2, int i3) {
        PaymentCompleteController paymentCompleteController = (PaymentCompleteController) this.target;
        return PaymentCompleteController.spanSizeForHeader(paymentCompleteController, i, i2, i3);
    }

    @Override
    public final void a(Object obj) {
        ((ResultHandler) this.target).invoke((a_2) obj);
    }
}

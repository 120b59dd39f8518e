/*
 * Span-size callback that casts its stored object to PaymentCompleteController and returns
 * spanSizeForFooter for the three given ints; a stored object of another type fails the cast on
 * each call.
 */
package app.paymentcomplete;

import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteController;

public final class SpanSizeProvider implements com.airbnb.epoxy.q_2.b_2 {
    public final Object controller;

    public SpanSizeProvider(Object obj) {
        this.controller = obj;
    }

    @Override
    public final int b(int i, int i2, int i3) {
        PaymentCompleteController paymentCompleteController = (PaymentCompleteController) this.controller;
        return PaymentCompleteController.spanSizeForFooter(paymentCompleteController, i, i2, i3);
    }
}

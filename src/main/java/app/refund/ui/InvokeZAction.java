/*
 * Wraps an ExchangeSubmitRef as a Function0, so each invoke calls $onSubmit with no arguments and
 * returns Unit.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.refund2.ExchangeSubmitRef;

public final class InvokeZAction implements Function0 {
    public final ExchangeSubmitRef $onSubmit;

    public InvokeZAction(ExchangeSubmitRef exchangeSubmitRef) {
        this.$onSubmit = exchangeSubmitRef;
    }

    @Override
    public final Object invoke() {
        this.$onSubmit.invoke();
        return Unit.INSTANCE;
    }
}

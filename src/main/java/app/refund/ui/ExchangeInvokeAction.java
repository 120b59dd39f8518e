/*
 * Adapts an OnRefreshFunction to Function0: each invoke calls $invoke once with no arguments and
 * returns Unit.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnRefreshFunction;

public final class ExchangeInvokeAction implements Function0 {
    public final OnRefreshFunction $invoke;

    public ExchangeInvokeAction(OnRefreshFunction onRefreshFunction) {
        this.$invoke = onRefreshFunction;
    }

    @Override
    public final Object invoke() {
        // Any exception from the refresh call reaches the caller.
        this.$invoke.invoke();
        return Unit.INSTANCE;
    }
}

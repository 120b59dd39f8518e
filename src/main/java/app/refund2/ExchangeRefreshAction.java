/*
 * Forwards each invoke to the screen's onNextClick and returns Unit, keeping a reference to the
 * screen for as long as the action lives.
 */
package app.refund2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen;

public final class ExchangeRefreshAction implements Function0 {
    public final ExchangeRefundScreen screen;

    public ExchangeRefreshAction(ExchangeRefundScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        this.screen.onNextClick();
        return Unit.INSTANCE;
    }
}

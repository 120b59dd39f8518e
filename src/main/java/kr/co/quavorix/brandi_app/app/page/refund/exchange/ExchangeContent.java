/*
 * Renders the ExchangeRefundScreen by calling its Content with the given composer; when obj2 & 0xb
 * equals 2 and composer.r() is true, it calls composer.v() instead and renders nothing.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExchangeContent implements Function2 {
    public final ExchangeRefundScreen owner;

    public ExchangeContent(ExchangeRefundScreen exchangerefundscreen) {
        this.owner = exchangerefundscreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            this.owner.Content(composer);
        }
        return Unit.INSTANCE;
    }
}

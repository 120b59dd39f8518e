/*
 * Passes the composer and the value of e2_2.a(9) to the screen's ObserveEffects. The incoming
 * changed value plays no part beyond its cast.
 */
package app.refund2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen;

public final class ExchangeScreenContent implements Function2 {
    public final ExchangeRefundScreen screen;

    public ExchangeScreenContent(ExchangeRefundScreen screen, int flags) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        k_2 composer = (k_2)composerObject;
        ((Integer)changed).intValue();
        int updatedFlags = e2_2.a(9);
        this.screen.ObserveEffects(composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

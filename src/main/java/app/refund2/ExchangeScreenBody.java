/*
 * Emits the exchange refund screen's top bar back button, whose action is an ExitOrAddFolderAction
 * of kind 0 that holds the screen.
 */
package app.refund2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import u0.k_2;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen;

public final class ExchangeScreenBody implements Function2 {
    public final ExchangeRefundScreen screen;

    public ExchangeScreenBody(ExchangeRefundScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        k_2 composer = (k_2)composerObject;
        int changedFlags = ((Number)changed).intValue();
        // When the changed flags masked with 11 equal 2 and composer.r() returns true,
        // composer.v() runs and no button is emitted.
        if ((changedFlags & 11) == 2 && composer.r()) {
                composer.v();
        } else {
            TopBarKt.BackButton(0, 0, 1, new ExitOrAddFolderAction(0, screen), composer);
        }
        return Unit.INSTANCE;
    }
}

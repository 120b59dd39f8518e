package app.refund2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen;

public final class ExchangeScreenContent implements Function2 {
    public final ExchangeRefundScreen screen;

    /**
     * flags is not stored, and the changed value passed to invoke is ignored as well.
     */
    public ExchangeScreenContent(ExchangeRefundScreen screen, int flags) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer)composerObject;
        ((Integer)changed).intValue();
        // ObserveEffects always gets the value derived from the constant 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        this.screen.ObserveEffects(composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

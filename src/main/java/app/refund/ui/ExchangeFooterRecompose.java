/*
 * Re-renders BusinessNameGuideKt.BusinessNameGuide with the captured $onClick each time it is
 * invoked, using the composer passed as the first argument.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnReloadFunction;

import u0.ChangedFlags;
import u0.Composer;

public final class ExchangeFooterRecompose implements Function2 {
    public final OnReloadFunction $onClick;

    /**
     * The int argument is not stored, so invoke always rebuilds the flags from the constant 1.
     */
    public ExchangeFooterRecompose(OnReloadFunction onReloadFunction, int i) {
        this.$onClick = onReloadFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        BusinessNameGuideKt.BusinessNameGuide(this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Re-renders ExchangeShippingNoticeKt.renderExchangeShippingNotice with the captured refresh
 * callback. It uses the Compose runtime's own Composer type and flag helper rather than the u0
 * ones.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnRefreshFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ExchangeRecompose implements Function2 {
    public final OnRefreshFunction $item;

    public ExchangeRecompose(OnRefreshFunction onRefreshFunction, int i) {
        this.$item = onRefreshFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from the constant 1, and the constructor's int is dropped, so no caller flags
        // carry over.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExchangeShippingNoticeKt.renderExchangeShippingNotice(this.$item, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

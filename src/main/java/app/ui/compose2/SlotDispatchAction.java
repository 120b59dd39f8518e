package app.ui.compose2;

import app.shop.discount.TimeSaleProductClickHandler;
import brandi.response.MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Replays TimeSaleCard.TimeSaleItem with the arguments captured at construction.
 */
public final class SlotDispatchAction implements Function2 {
    public final LazyListState state;
    public final String label;
    public final TimeSpecialPriceBean section;
    public final TimeSaleProductClickHandler callback;
    public final int position;
    public final int flags;

    public SlotDispatchAction(TimeSpecialPriceBean section, int position, TimeSaleProductClickHandler callback, LazyListState state, String label, int flags) {
        this.section = section;
        this.position = position;
        this.callback = callback;
        this.state = state;
        this.label = label;
        this.flags = flags;
    }

    public final Object invoke(Object arg, Object arg2) {
        Composer composer = (Composer)arg;
        ((Integer)arg2).intValue();
        // The lowest bit is forced on before the call, so flags 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TimeSaleCard.TimeSaleItem(this.section, this.position, this.callback, this.state, this.label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

package app.ui.compose2;

import app.shop.discount.TimeSaleProductClickHandler;
import brandi.response.MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean;
import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

/**
 * Calls TimeSaleCard.TimeSaleItem again with the section, position, handler, state and label
 * captured at construction. The k_2 comes from its first argument.
 */
public final class SlotDispatchAction implements Function2 {
    public final l0_2 state;
    public final String label;
    public final TimeSpecialPriceBean section;
    public final TimeSaleProductClickHandler callback;
    public final int position;
    public final int flags;

    /**
     * The constructor's argument order differs from the field order: section, position, callback,
     * state, label, then flags.
     */
    public SlotDispatchAction(TimeSpecialPriceBean section, int position, TimeSaleProductClickHandler callback, l0_2 state, String label, int flags) {
        this.section = section;
        this.position = position;
        this.callback = callback;
        this.state = state;
        this.label = label;
        this.flags = flags;
    }

    public final Object invoke(Object arg, Object arg2) {
        k_2 composer = (k_2)arg;
        ((Integer)arg2).intValue();
        // The Integer argument is unboxed but not used. The stored flags, with 1 ORed in, go to
        // e2_2.a, so flags 6 becomes 7 and flags 7 stays 7.
        int changedFlags = e2_2.a(this.flags | 1);
        TimeSaleCard.TimeSaleItem(this.section, this.position, this.callback, this.state, this.label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

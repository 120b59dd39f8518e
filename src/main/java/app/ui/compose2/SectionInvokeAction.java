/*
 * Calls the captured TimeSaleProductClickHandler with the captured section and position, then
 * returns Unit. Both values are fixed at construction, so each instance always reports the same
 * item.
 */
package app.ui.compose2;

import app.shop.discount.TimeSaleProductClickHandler;
import brandi.response.MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SectionInvokeAction implements Function0 {
    public final TimeSaleProductClickHandler callback;
    public final TimeSpecialPriceBean section;
    public final int position;

    public SectionInvokeAction(TimeSaleProductClickHandler callback, TimeSpecialPriceBean section, int position) {
        this.callback = callback;
        this.section = section;
        this.position = position;
    }

    public final Object invoke() {
        this.callback.invoke(this.section, this.position);
        return Unit.INSTANCE;
    }
}

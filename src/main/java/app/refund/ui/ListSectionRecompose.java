/*
 * Re-renders PaymentMethodList.renderPaymentMethods with a captured list, an enabled flag, an
 * ExchangeRef, notice data and a RefundSelectionRef, in constructor order. Only position decides
 * each value's role: $productLabel holds the list and $position holds the selection callback.
 */
package app.refund.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.RefundEstimateData;

import app.refund.RefundSelectionRef;
import app.refund2.ExchangeRef;

import u0.ChangedFlags;
import u0.Composer;

public final class ListSectionRecompose implements Function2 {
    public final boolean $enabled;
    public final ExchangeRef $item;
    public final RefundEstimateData.NoticeData $itemsContent;
    public final RefundSelectionRef $position;
    public final List $productLabel;

    public ListSectionRecompose(List list, boolean z, ExchangeRef exchangeRef, RefundEstimateData.NoticeData noticeData, RefundSelectionRef refundSelectionRef, int i) {
        this.$productLabel = list;
        this.$enabled = z;
        this.$item = exchangeRef;
        this.$itemsContent = noticeData;
        this.$position = refundSelectionRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The fixed flag value 9 is used every time, because the sixth constructor argument is not
        // stored.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(9);
        PaymentMethodList.renderPaymentMethods(this.$productLabel, this.$enabled, this.$item, this.$itemsContent, this.$position, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

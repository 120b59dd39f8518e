/*
 * Re-runs RefundSectionContent.renderRefund with the captured ExchangeRef, the refund data and the
 * point-use section, passed in constructor order, together with the changed mask saved at
 * construction.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.RefundEstimateData;

import app.refund2.ExchangeRef;

import u0.ChangedFlags;
import u0.Composer;

public final class ExchangeItemRecompose implements Function2 {
    public final int $$changed;
    public final ExchangeRef $onClick;
    public final RefundEstimateData.RefundData $state;
    public final RefundEstimateData.SectionUsePointData $section;

    public ExchangeItemRecompose(ExchangeRef exchangeRef, RefundEstimateData.RefundData refundData, RefundEstimateData.SectionUsePointData sectionUsePointData, int i) {
        this.$onClick = exchangeRef;
        this.$state = refundData;
        this.$section = sectionUsePointData;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Here the second argument is unboxed with intValue rather than getClass, but its value is
        // still unused. Bit 0 is ORed into the stored $$changed before updateChangedFlags.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        RefundSectionContent.renderRefund(this.$onClick, this.$state, this.$section, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

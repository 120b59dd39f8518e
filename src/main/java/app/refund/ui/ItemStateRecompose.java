/*
 * Re-runs ColoredTextContent.renderColoredText with a captured Section1Bean and the changed flags
 * saved at construction.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.OrderRequestCancelData;

import u0.ChangedFlags;
import u0.Composer;

public final class ItemStateRecompose implements Function2 {
    public final int $$changed;
    public final OrderRequestCancelData.DataBean.Section1Bean $state;

    public ItemStateRecompose(OrderRequestCancelData.DataBean.Section1Bean section1Bean, int i) {
        this.$state = section1Bean;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored flags before they go through
        // ChangedFlags.updateChangedFlags.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        ColoredTextContent.renderColoredText(this.$state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Re-renders SectionListContent.renderSections from a captured list and an OpenDeliveryInfoRef
 * click handler.
 */
package app.refund.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.refund2.OpenDeliveryInfoRef;

import u0.ChangedFlags;
import u0.Composer;

public final class ListItemsRecompose implements Function2 {
    public final List $items;
    public final OpenDeliveryInfoRef $onClick;

    public ListItemsRecompose(List list, OpenDeliveryInfoRef openDeliveryInfoRef, int i) {
        this.$items = list;
        this.$onClick = openDeliveryInfoRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Uses the fixed value 9 rather than a stored mask, because the constructor's int is
        // discarded.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(9);
        SectionListContent.renderSections(this.$items, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

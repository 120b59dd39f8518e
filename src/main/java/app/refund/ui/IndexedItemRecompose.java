/*
 * Re-renders ProductCountBadge.renderProductCountBadge for one captured index and
 * RefundActionReference each time it is invoked.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.refund.RefundActionReference;

import u0.ChangedFlags;
import u0.Composer;

public final class IndexedItemRecompose implements Function2 {
    public final int $index;
    public final RefundActionReference $item;

    /**
     * The third int is ignored, so invoke always derives the flags from 1 rather than from a
     * stored mask.
     */
    public IndexedItemRecompose(int i, RefundActionReference refundActionReference, int i2) {
        this.$index = i;
        this.$item = refundActionReference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        ProductCountBadge.renderProductCountBadge(this.$index, this.$item, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

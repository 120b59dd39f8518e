/*
 * Composable lambda that draws the SoldOutHeader from the held item id, index, select callback and
 * click action, using the composer it is given and e2_2.a(1) as the last argument.
 */
package app.order.compose;

import app.refund2.MultiEventRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.refund.RefundActionReference;

import u0.e2_2;

public final class ContentLambda implements Function2 {

    public final int itemId;
    public final int index;
    public final MultiEventRef onSelect;
    public final RefundActionReference onClick;

    /**
     * The changed argument is not stored, so the header gets e2_2.a(1) whatever value is passed
     * here.
     */
    public ContentLambda(int i, int index, MultiEventRef refundCallback, RefundActionReference checkboxMutator, int changed) {
        this.itemId = i;
        this.index = index;
        this.onSelect = refundCallback;
        this.onClick = checkboxMutator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        SoldOutHeaderKt.SoldOutHeader(this.itemId, this.index, this.onSelect, this.onClick, composer, e2_2.a(1));
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument content function that calls OrderStatusRow.showStatusRow with the modifier, enabled
 * flag, item, selected flag and title captured at construction, plus the composer argument and
 * flags from e2_2.a(changed | 1).
 */
package app.order.ui;

import brandi.response.DeliveryListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class IconContentLambda implements Function2 {
    public final DeliveryListData.Data.DataEntity item;
    public final boolean selected;
    /**
     * Holds the constructor's enabled argument, forwarded as showStatusRow's second parameter;
     * drawable holds the modifier.
     */
    public final boolean action;
    public final androidx.compose.ui.e_2 drawable;
    public final String title;
    public final int changed;

    public IconContentLambda(androidx.compose.ui.e_2 modifier, boolean enabled, DeliveryListData.Data.DataEntity item, boolean selected, String title, int changed) {
        this.drawable = modifier;
        this.action = enabled;
        this.item = item;
        this.selected = selected;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = e2_2.a(this.changed | 1);
        OrderStatusRow.showStatusRow(this.drawable, this.action, this.item, this.selected, this.title, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a FilterPanel.showPriceFilter call with the stored enabled flag, RangeEdge, amount and
 * AddAmountHandler as a two-argument function. The first argument is used as the composer and the
 * second is ignored. The flag word handed on is the constant 7 passed through u0.e2_2.a, and Unit
 * is returned.
 */
package app.compose.filter;

import app.dialog.filter.AddAmountHandler;
import app.dialog.filter.RangeEdge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedSectionContent implements Function2 {
    public final boolean enabled;
    public final RangeEdge position;

    public final int amount;
    public final AddAmountHandler onClick;

    public ThemedSectionContent(boolean enabled, RangeEdge position, int amount, AddAmountHandler onClick, int changed) {
        this.enabled = enabled;
        this.position = position;
        this.amount = amount;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        int updatedChanged = u0.e2_2.a(7);
        FilterPanel.showPriceFilter(this.enabled, this.position, this.amount, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

/*
 * Composable wrapper that renders OrderScreen's order sheet with the captured selected option,
 * option list and select callback. It ignores the incoming second argument.
 */
package app.order;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class SortSectionContent implements Function2 {
    public final OrderScreen $owner;
    public final SortOption $selected;
    public final List<? extends SortOption> $options;
    public final Function0<Unit> $onSelect;

    /**
     * The changed argument is accepted but dropped.
     */
    public SortSectionContent(OrderScreen owner, SortOption selected,
            List<? extends SortOption> options, Function0<Unit> onSelect, int changed) {
        this.$owner = owner;
        this.$selected = selected;
        this.$options = options;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        // Flags are always rebuilt from 4161, so the caller's flags play no part.
        int changedFlags = e2_2.a(4161);
        this.$owner.showOrderSheet(this.$selected, this.$options, this.$onSelect,
                composer, changedFlags);
        return Unit.INSTANCE;
    }
}

package app.order;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes showOrderSheet with the captured selection, options and callback.
 */
public final class SortSectionContent implements Function2 {
    public final OrderScreen $owner;
    public final SortOption $selected;
    public final List<? extends SortOption> $options;
    public final Function0<Unit> $onSelect;

    public SortSectionContent(OrderScreen owner, SortOption selected,
            List<? extends SortOption> options, Function0<Unit> onSelect, int changed) {
        this.$owner = owner;
        this.$selected = selected;
        this.$options = options;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The second argument is ignored; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(4161).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(4161);
        this.$owner.showOrderSheet(this.$selected, this.$options, this.$onSelect,
                composer, changedFlags);
        return Unit.INSTANCE;
    }
}

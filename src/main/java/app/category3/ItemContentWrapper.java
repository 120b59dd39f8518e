/*
 * Repeats one DefaultFilterKt.SortItem call with a stored modifier, selected flag, sort option and
 * label, drawing with the Composer passed to invoke.
 */
package app.category3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class ItemContentWrapper implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final boolean selected;
    public final SortOption sortOption;
    public final String label;

    /**
     * The last int argument is accepted but not kept, so invoke always sends the constant 1
     * through e2_2.a instead of a stored mask.
     */
    public ItemContentWrapper(androidx.compose.ui.e_2 modifier, boolean z, SortOption sortOption, String str, int i) {
        this.modifier = modifier;
        this.selected = z;
        this.sortOption = sortOption;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = e2_2.a(1);
        DefaultFilterKt.SortItem(this.modifier, this.selected, this.sortOption, this.label, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}

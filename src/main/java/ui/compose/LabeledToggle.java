/*
 * Registered by ActionButton through updateScope, it keeps the label, enabled flag, click callback
 * and original changed flags from one call. When invoked, it calls ActionButton again with those
 * values. Before the call, bit 0 is set on the stored flags and
 * RecomposeScopeImplKt.updateChangedFlags adjusts them.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledToggle implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final int changed;

    public LabeledToggle(int changed, String label, Function0<Unit> onClick, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        ActionButtonKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.label, this.onClick, composer, this.enabled);
        return Unit.INSTANCE;
    }
}

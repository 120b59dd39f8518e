/*
 * Restart callback that replays ToggleRow.drawToggleRow with the enabled state, label, checked
 * state, change callback and trailing content captured at construction.
 */
package app.orders;

import composable.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ToggleRowLambda implements Function2 {
    public ToggleRowLambda(boolean enabled, String label, boolean checked, Function0 onCheckedChange, ComposableLambda trailing, int changed, int defaults) {
        this.$enabled = enabled;
        this.$label = label;
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$trailing = trailing;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the captured flags, so 0 becomes 1 and 5 stays 5, then
        // updateChangedFlags produces the flags passed on.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        // $trailing is passed as stored with no cast, and $$default goes last unchanged.
        ToggleRow.drawToggleRow(this.$enabled, this.$label, this.$checked, this.$onCheckedChange, this.$trailing, (Composer) composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }

    public final boolean $enabled;
    public final String $label;
    public final boolean $checked;
    public final Function0 $onCheckedChange;
    public final ComposableLambda $trailing;
    public final int $$changed;
    public final int $$default;
}

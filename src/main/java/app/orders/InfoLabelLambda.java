/*
 * Restart callback that replays InfoLabelKt.showInfoLabel with a captured modifier, label and
 * value on the Composer passed to invoke.
 */
package app.orders;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class InfoLabelLambda implements Function2 {
    public InfoLabelLambda(Modifier modifier, String label, String value, int changed, int defaults) {
        this.$modifier = modifier;
        this.$label = label;
        this.$value = value;
        this.$$changed = changed;
        // $$changed1 holds the constructor's defaults argument and is passed as the last parameter
        // without change.
        this.$$changed1 = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Example: captured flags 2 become 3 before updateChangedFlags.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        InfoLabelKt.showInfoLabel(this.$modifier, this.$label, this.$value, (Composer) composer, updatedChanged, this.$$changed1);
        return Unit.INSTANCE;
    }

    public final Modifier $modifier;
    public final String $label;
    public final String $value;
    public final int $$changed;
    public final int $$changed1;
}

/*
 * Re-runs DropdownFieldKt.DropdownField with ten captured values: a modifier, a title, warning
 * text, an optional action count, enabled and selected flags, a Function2 value slot, a Function0
 * and the two flag masks. Arguments keep the constructor's order exactly, so reordering fields or
 * parameters here would silently swap same-typed values such as the two Strings or the two
 * booleans.
 */
package app.refund.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.ChangedFlags;
import u0.Composer;

public final class FormFieldRecompose implements Function2 {
    public final int $$changed;
    public final int $$default;
    /**
     * Boxed Integer, so it can be null; it is passed on without a check.
     */
    public final Integer $actionCount;
    public final boolean $enabled;
    public final boolean $selected;
    public final Function0 $this_with;
    public final String $title;
    public final Function2 $value;
    public final String $warning;
    public final Modifier $modifier;

    public FormFieldRecompose(Modifier modifier, String str, String str2, Integer num, boolean z, boolean z2, Function2 function2, Function0 function0, int i, int i2) {
        this.$modifier = modifier;
        this.$title = str;
        this.$warning = str2;
        this.$actionCount = num;
        this.$enabled = z;
        this.$selected = z2;
        this.$value = function2;
        this.$this_with = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into $$changed; $$default goes through as stored.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        DropdownFieldKt.DropdownField(this.$modifier, this.$title, this.$warning, this.$actionCount, this.$enabled, this.$selected, this.$value, this.$this_with, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}

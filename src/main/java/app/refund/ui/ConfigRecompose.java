/*
 * Re-runs RadioOptionItem.RadioOptionItemContent on each invoke with the modifier, the enabled and
 * selected flags, the title and the description captured at construction, plus the stored changed
 * and default masks. The composer comes from the first argument, and the second argument is only
 * cast to Integer and then discarded.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import u0.ChangedFlags;
import u0.Composer;

public final class ConfigRecompose implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $description;
    public final Modifier $modifier;
    public final boolean $selected;
    public final boolean $enabled;
    public final String $title;

    public ConfigRecompose(Modifier modifier, boolean z, boolean z2, String str, String str2, int i, int i2) {
        this.$modifier = modifier;
        this.$enabled = z;
        this.$selected = z2;
        this.$title = str;
        this.$description = str2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored $$changed before ChangedFlags.updateChangedFlags rewrites
        // it; $$default is passed on as stored.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        RadioOptionItem.RadioOptionItemContent(this.$modifier, this.$enabled, this.$selected, this.$title, this.$description, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}

/*
 * Re-runs ExpandableSection.renderExpandableSection with a captured label, enabled and selected
 * flags, a Function2 content slot and both flag masks.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.ChangedFlags;
import u0.Composer;

public final class NamedSectionRecompose implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function2 $content;
    public final boolean $enabled;
    public final boolean $selected;
    public final String $text;

    public NamedSectionRecompose(String str, boolean z, boolean z2, Function2 function2, int i, int i2) {
        this.$text = str;
        this.$enabled = z;
        this.$selected = z2;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored $$changed; $content is passed on as given and $$default
        // unchanged.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        ExpandableSection.renderExpandableSection(this.$text, this.$enabled, this.$selected, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}

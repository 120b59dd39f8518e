/*
 * Restart callback that replays TitleBlock.drawTitleBlock with a captured label, value and text
 * size.
 */
package app.orders;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class TitleBlockLambda implements Function2 {
    public TitleBlockLambda(int changed, int defaults, long textSize, String label, String value) {
        // $$changed is filled from defaults, not changed, and goes unmodified into the last
        // parameter; invoke's flags always come from updateChangedFlags(7).
        this.$$changed = defaults;
        this.$textSize = textSize;
        this.$label = label;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedChanged = ChangedFlags.updateChangedFlags(7);
        TitleBlock.drawTitleBlock(this.$label, this.$value, this.$textSize, (Composer) composer, updatedChanged, this.$$changed);
        return Unit.INSTANCE;
    }

    public final String $label;
    public final String $value;
    public final long $textSize;
    public final int $$changed;
}

/*
 * Restart block for ComposableHelpers.Render. When invoked with a Composer, it calls Render again
 * with the stored size, color and click action, using updateChangedFlags(3079) as the change
 * flags.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class SizedContent implements Function2 {
    public final float size;
    public final long color;
    public final Function0 onClick;

    public SizedContent(float size, long color, Function0 onClick, int changed) {
        super();
        this.size = size;
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        ComposableHelpers.Render(this.size, this.color, this.onClick, (Composer) a1, ChangedFlags.updateChangedFlags(3079));
        return Unit.INSTANCE;
    }
}

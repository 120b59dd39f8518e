/*
 * Redraws CouponComponents.NoteText for one stored string, using the composer passed to invoke,
 * and returns Unit to fit a Kotlin two-argument lambda.
 */
package app.category3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlockUpdater implements Function2 {
    public final String text;
    public final int forceChange;

    public TextBlockUpdater(String text, int forceChange) {
        this.text = text;
        this.forceChange = forceChange;
    }

    @Override
    public Object invoke(Object composer, Object other) {
        Composer comp = (Composer) composer;
        ((Integer) other).intValue();
        // forceChange gets bit 0 set and then goes through updateChangedFlags, so 0 becomes
        // updateChangedFlags(1).
        int revisedChanged = RecomposeScopeImplKt.updateChangedFlags(forceChange | 1);
        CouponComponents.NoteText(text, comp, revisedChanged);
        return Unit.INSTANCE;
    }
}

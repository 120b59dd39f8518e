/*
 * Holds the modifier, icon resource id, text, style, size and click action of one IconTextRow
 * call; invoke re-runs that call on the Composer it receives, with flags derived from the captured
 * ones.
 */
package app.orders;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart callback that replays IconTextRowKt.IconTextRow with its captured arguments.
 */
public final class IconTextRowLambda implements Function2 {
    /**
     * No defaults mask is captured, so IconTextRow always receives all six stored values
     * explicitly.
     */
    public IconTextRowLambda(Modifier modifier, int iconRes, String text, TextStyle textStyle, long textSize, Function0 onClick, int changed) {
        this.$modifier = modifier;
        this.$iconRes = iconRes;
        this.$text = text;
        this.$textStyle = textStyle;
        this.$textSize = textSize;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is not used; the captured flags with bit 0 set, so 8 gives
        // 9, go through RecomposeScopeImplKt.updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        IconTextRowKt.IconTextRow(this.$modifier, this.$iconRes, this.$text, this.$textStyle, this.$textSize, this.$onClick, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public final Modifier $modifier;
    public final int $iconRes;
    public final String $text;
    public final TextStyle $textStyle;
    public final long $textSize;
    public final Function0 $onClick;
    public final int $$changed;
}

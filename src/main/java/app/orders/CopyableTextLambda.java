/*
 * Restart callback that replays CopyableTextKt.showCopyableInfo with the label, value, line limit,
 * suffix, text size, style and copy action captured at construction.
 */
package app.orders;

import androidx.compose.ui.Modifier;

import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class CopyableTextLambda implements Function2 {
    public CopyableTextLambda(Modifier modifier, String label, String value, int maxLines, String suffix, long textSize, TextStyle textStyle, Function0 onCopy, int changed) {
        this.$modifier = modifier;
        this.$label = label;
        this.$value = value;
        this.$maxLines = maxLines;
        this.$suffix = suffix;
        this.$textSize = textSize;
        this.$textStyle = textStyle;
        this.$onCopy = onCopy;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The fields are copied into locals first; the call receives the same values it would get
        // from reading the fields directly.
        final Modifier modifier = $modifier;
        final String label = $label;
        final String value = $value;
        final int maxLines = $maxLines;
        final String suffix = $suffix;
        final long textSize = $textSize;
        final TextStyle textStyle = $textStyle;
        final Function0 onCopy = $onCopy;
        // Only the low bit is forced on, so captured flags 6 become 7 and 7 stays 7, before
        // updateChangedFlags adjusts them.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        CopyableTextKt.showCopyableInfo(modifier, label, value, maxLines, suffix, textSize, textStyle, onCopy, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public final Modifier $modifier;
    public final String $label;
    public final String $value;
    public final int $maxLines;
    public final String $suffix;
    /**
     * Kept as a raw long and passed on without conversion.
     */
    public final long $textSize;
    public final TextStyle $textStyle;
    public final Function0 $onCopy;
    public final int $$changed;
}

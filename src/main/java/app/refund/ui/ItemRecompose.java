/*
 * Re-runs ReasonField.render with the captured modifier, the current TextFieldValue input, the
 * reason string, the enabled flag and a SelectReasonRef stored under the name $file, in that
 * order.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.refund2.SelectReasonRef;

import q2.TextFieldValue;

import u0.ChangedFlags;
import u0.Composer;

public final class ItemRecompose implements Function2 {
    public final boolean $enabled;
    public final SelectReasonRef $file;
    public final String $reason;
    public final TextFieldValue $reasonInput;
    public final Modifier $modifier;

    /**
     * The trailing int is not kept. Flags are rebuilt from the constant 1 on each invoke, so a
     * re-run never sees the original caller's flags.
     */
    public ItemRecompose(Modifier modifier, TextFieldValue textFieldValue, String str, boolean z, SelectReasonRef selectReasonRef, int i) {
        this.$modifier = modifier;
        this.$reasonInput = textFieldValue;
        this.$reason = str;
        this.$enabled = z;
        this.$file = selectReasonRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        ReasonField.render(this.$modifier, this.$reasonInput, this.$reason, this.$enabled, this.$file, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

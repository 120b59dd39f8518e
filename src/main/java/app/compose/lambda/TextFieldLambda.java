/*
 * Holds a text, a TextStyle and a label, and on invoke renders TopBarKt.HeaderText with them and
 * the caller's Composer.
 */
package app.compose.lambda;

import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final TextStyle textStyle;
    public final String label;

    public TextFieldLambda(String text, TextStyle textStyle, String label, int i) {
        this.text = text;
        this.textStyle = textStyle;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are derived from the constant 49, not from a stored field, so each call sends the
        // same value however the lambda was built.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(49);
        TopBarKt.HeaderText(this.text, this.textStyle, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Captures a modifier of type androidx.compose.ui.e_2, a text, a TextStyle, a label and two flag
 * ints, and on invoke renders TopBarKt.TitleText with them and the caller's Composer.
 */
package app.compose.lambda;

import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class TextFieldWithModifierLambda implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String text;
    public final TextStyle textStyle;
    public final String label;
    public final int changed;
    public final int changed1;

    public TextFieldWithModifierLambda(androidx.compose.ui.e_2 modifier, String str, TextStyle textStyle, String label, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.textStyle = textStyle;
        this.label = label;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets its low bit set before updateChangedFlags, so changed 2 becomes 3, while
        // changed1 reaches TitleText as stored, after the composer and the updated flags.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.e_2 modifier = this.modifier;
        TopBarKt.TitleText(modifier, this.text, this.textStyle, this.label, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}

/*
 * Holds three ints and on invoke renders TopBarKt.SearchButton, deriving the flags from textStyle
 * and passing text and onClick through unchanged.
 */
package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class IntLambda implements Function2 {
    public final int onClick;
    public final int textStyle;
    public final int text;

    public IntLambda(int text, int style, int onClick) {
        this.text = text;
        this.textStyle = style;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.textStyle | 1);
        // The argument order differs from the constructor: text, composer, the updated flags, then
        // onClick last.
        TopBarKt.SearchButton(this.text, composer, updateChangedFlags, this.onClick);
        return Unit.INSTANCE;
    }
}

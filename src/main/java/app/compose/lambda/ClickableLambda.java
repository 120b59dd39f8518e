/*
 * Holds a title, a TextStyle, a click callback and a changed int, and on invoke renders
 * TopBarKt.TitleWithAction with them and the Composer supplied by the caller.
 */
package app.compose.lambda;

import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ClickableLambda implements Function2 {
    public final String title;
    public final TextStyle style;
    public final Function0 onClick;
    public final int changed;

    public ClickableLambda(String str, TextStyle textStyle, Function0 function0, int i) {
        this.title = str;
        this.style = textStyle;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on before updateChangedFlags, so changed 0 becomes 1 and changed 6
        // becomes 7; the stored field itself is not modified.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        TopBarKt.TitleWithAction(this.title, this.style, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

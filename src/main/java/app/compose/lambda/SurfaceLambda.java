/*
 * Captures a ButtonStyle, an int, a Function0 and a flag int, and on invoke renders
 * TopBarKt.IconButton with them, the caller's Composer and flags derived from changed.
 */
package app.compose.lambda;

import style.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class SurfaceLambda implements Function2 {
    public final ButtonStyle shape;
    public final int modifier;
    public final Function0 content;
    public final int changed;

    public SurfaceLambda(ButtonStyle buttonStyle, int i, Function0 function0, int i2) {
        this.shape = buttonStyle;
        this.modifier = i;
        this.content = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Because the low bit is set first, changed 8 becomes 9 while 9 stays 9.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        TopBarKt.IconButton(this.shape, this.modifier, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

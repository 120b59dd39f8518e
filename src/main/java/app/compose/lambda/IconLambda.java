/*
 * Captures two ints and a click callback, and on invoke renders TopBarKt.ActionIcon with them and
 * the caller's Composer.
 */
package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class IconLambda implements Function2 {
    public final int modifier;
    public final Function0 onClick;
    public final int content;

    /**
     * i is stored as modifier and i2 as content; content, not modifier, is the value the flags are
     * derived from.
     */
    public IconLambda(int i, int i2, Function0 function0) {
        this.modifier = i;
        this.onClick = function0;
        this.content = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, content 2 becomes 3 before updateChangedFlags.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.content | 1);
        TopBarKt.ActionIcon(this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

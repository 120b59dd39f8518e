/*
 * Stores a container color and a content color as longs, and on invoke renders TopBarKt.CartTopBar
 * with them and the caller's Composer.
 */
package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ColorLambda implements Function2 {
    public final long containerColor;
    public final long contentColor;

    public ColorLambda(long containerColor, long contentColor, int i) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the constant 1, not from any stored value, so every invocation passes
        // the same input to updateChangedFlags.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        TopBarKt.CartTopBar(this.containerColor, this.contentColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

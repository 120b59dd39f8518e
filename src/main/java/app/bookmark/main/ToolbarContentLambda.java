/*
 * Draws a BackButton in compact mode and a HeaderText with a fixed string otherwise. Each branch
 * calls e() with its own constant before drawing and E() afterwards. When the skip check applies,
 * v() is called instead.
 */
package app.bookmark.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

import app.compose.lambda.TopBarKt;

public final class ToolbarContentLambda implements Function2 {
    public final boolean $isCompact;

    public ToolbarContentLambda(boolean isCompact) {
        this.$isCompact = isCompact;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        k_2 composer = (k_2)first;
        if((((Number)second).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        }
        else if(this.$isCompact) {
            composer.e(2084170074);
            TopBarKt.BackButton(0, 0, 3, null, composer);
            composer.E();
        }
        else {
            composer.e(2084241808);
            TopBarKt.HeaderText("\ucc1c", null, null, composer, 0x30);
            composer.E();
        }
        return Unit.INSTANCE;
    }
}

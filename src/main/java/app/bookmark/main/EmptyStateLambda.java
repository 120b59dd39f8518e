/*
 * Draws a TitleText with a fixed string only when the back button is shown, which is the opposite
 * condition to DividerLambda.
 */
package app.bookmark.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

import app.compose.lambda.TopBarKt;

public final class EmptyStateLambda implements Function2 {
    public final boolean $showBackButton;

    public EmptyStateLambda(boolean showBackButton) {
        this.$showBackButton = showBackButton;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        k_2 composer = (k_2)first;
        // Same skip rule: a masked value of 2 together with r() being true calls v() and draws
        // nothing.
        if((((Number)second).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        }
        else if(this.$showBackButton) {
            TopBarKt.TitleText(null, "\ud3b8\uc9d1", null, null, composer, 0x30, 29);
        }
        return Unit.INSTANCE;
    }
}

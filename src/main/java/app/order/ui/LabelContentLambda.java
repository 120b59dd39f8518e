/*
 * Two-argument content function that draws PriceBubble.DrawPriceBubble with the captured modifier,
 * text and style.
 */
package app.order.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class LabelContentLambda implements Function2 {
    public final BubbleStyle style;
    public final androidx.compose.ui.e_2 action;
    /**
     * Holds the text, forwarded as DrawPriceBubble's second argument.
     */
    public final String drawable;

    /**
     * Only modifier, text and style are kept; invoke builds its flags from the constant 1 through
     * e2_2.a.
     */
    public LabelContentLambda(androidx.compose.ui.e_2 modifier, String text, BubbleStyle style, int changed) {
        this.action = modifier;
        this.drawable = text;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = e2_2.a(1);
        PriceBubble.DrawPriceBubble(this.action, this.drawable, this.style, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

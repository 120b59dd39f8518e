package app.order.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Stores the modifier in action and the text in drawable for one DrawPriceBubble call.
 */
public final class LabelContentLambda implements Function2 {
    public final BubbleStyle style;
    public final androidx.compose.ui.Modifier action;
    public final String drawable;

    public LabelContentLambda(androidx.compose.ui.Modifier modifier, String text, BubbleStyle style, int changed) {
        this.action = modifier;
        this.drawable = text;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags are built from the constant 1 rather than from a stored value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PriceBubble.DrawPriceBubble(this.action, this.drawable, this.style, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

package app.compose.lambda2;

import app.animation.p_2;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Composable slot that redraws icon content with the modifier, colour, state and click action
 * captured at construction.
 */
public final class ContentSlotLambda implements Function2 {

    public final ComposableLambdaImpl icon;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final MutableInteractionSource state;
    public final Function0 onClick;

    public ContentSlotLambda(ComposableLambdaImpl icon, androidx.compose.ui.Modifier modifier, long color, MutableInteractionSource state, Function0 onClick, int i) {
        this.icon = icon;
        this.modifier = modifier;
        this.color = color;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask is the constant 3079. The int passed to invoke is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3079);
        p_2.b(icon, modifier, color, state, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

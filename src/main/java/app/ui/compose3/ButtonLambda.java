package app.ui.compose3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.Shape;

import q0.v1_2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Captures every argument of TextFieldKt.TextField so that the call can be repeated with identical
 * values.
 */
public final class ButtonLambda implements Function2 {

    public final Function0 onClick;

    public final Modifier modifier;

    public final boolean enabled;

    public final MutableInteractionSource border;

    public final v1_2 contentPadding;

    public final Shape selectionColors;

    public final PaddingValues buttonStyle;

    public final long color;

    public final long alpha;

    public final long disabledAlpha;

    public final long backgroundColor;

    public final ComposableLambdaImpl label;

    public final int $changed;

    /**
     * Passed as TextField's last int argument as stored, without going through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int $jacoModificationMark;

    public ButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource border, v1_2 contentPadding, Shape selectionColors, PaddingValues buttonStyle, long color, long alpha, long disabledAlpha, long backgroundColor, ComposableLambdaImpl label, int changed, int modificationMark) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.border = border;
        this.contentPadding = contentPadding;
        this.selectionColors = selectionColors;
        this.buttonStyle = buttonStyle;
        this.color = color;
        this.alpha = alpha;
        this.disabledAlpha = disabledAlpha;
        this.backgroundColor = backgroundColor;
        this.label = label;
        this.$changed = changed;
        this.$jacoModificationMark = modificationMark;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Arguments are positional and several share a type (long, Modifier), so the field order
        // must match TextField's parameter list exactly.
        TextFieldKt.TextField(this.onClick, this.modifier, this.enabled, this.border, this.contentPadding, this.selectionColors, this.buttonStyle, this.color, this.alpha, this.disabledAlpha, this.backgroundColor, this.label, composer, changed, this.$jacoModificationMark);
        return Unit.INSTANCE;
    }
}

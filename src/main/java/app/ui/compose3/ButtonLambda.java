/*
 * Stores the full argument list of one TextFieldKt.TextField call and replays it on invoke with
 * the composer it is handed. The constructor only assigns fields, and nothing changes them
 * afterwards. invoke forces bit 0 of the stored mask, passes it through e2_2.a and hands the
 * stored last integer on unchanged, so every replay uses the construction-time values.
 */
package app.ui.compose3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import c1.a_2;

import e0.i_2;

import f0.i1_2;

import n1.v4_2;

import q0.v1_2;

import u0.e2_2;
import u0.k_2;

public final class ButtonLambda implements Function2 {

    /**
     * Forwarded as TextField's first argument; this class never invokes it itself.
     */
    public final Function0 onClick;

    public final Modifier modifier;

    public final boolean enabled;

    public final i_2 border;

    public final v1_2 contentPadding;

    public final v4_2 selectionColors;

    public final i1_2 buttonStyle;

    public final long color;

    public final long alpha;

    public final long disabledAlpha;

    public final long backgroundColor;

    /**
     * Forwarded to TextField as its twelfth argument, after the four longs.
     */
    public final a_2 label;

    public final int $changed;

    public final int $jacoModificationMark;

    public ButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, i_2 border, v1_2 contentPadding, v4_2 selectionColors, i1_2 buttonStyle, long color, long alpha, long disabledAlpha, long backgroundColor, a_2 label, int changed, int modificationMark) {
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
        k_2 composer = (k_2) $composer;
        // The mask comes from the stored field, not the invoke argument. For example, a stored 0
        // becomes 1 and a stored 48 becomes 49 before e2_2.a.
        int changed = e2_2.a(this.$changed | 1);
        TextFieldKt.TextField(this.onClick, this.modifier, this.enabled, this.border, this.contentPadding, this.selectionColors, this.buttonStyle, this.color, this.alpha, this.disabledAlpha, this.backgroundColor, this.label, composer, changed, this.$jacoModificationMark);
        return Unit.INSTANCE;
    }
}

/*
 * Freezes the 30 value arguments of one TextFieldKt2.TextField call plus six integers, and replays
 * the call on invoke with a supplied composer. The constructor only assigns fields. invoke derives
 * four masks from stored ints through e2_2.a and passes the last two stored ints on unchanged, so
 * the replayed call depends only on construction-time values and the new composer. The order of
 * the forwarded values must match TextField's parameter order exactly, because many neighbours
 * share a type.
 */
package app.ui.compose3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import e0.i_2;

import f0.i1_2;

import k2.z_2;

import app.compose.content.q1_2;
import app.compose.content.r1_2;

import n1.v1_2;
import n1.v4_2;

import p0.n1_2;

import p2.e0_2;

import q2.h0_2;
import q2.x0_2;

import u0.e2_2;
import u0.k_2;

public final class LargeTextLambda implements Function2 {

    public final h0_2 state;

    public final Function1 onValueChange;

    /**
     * A second Function1 despite its name; it is forwarded as TextField's third argument.
     */
    public final Function1 modifier;

    /**
     * The longs enabled, isError and interactionSource are forwarded in that order as TextField's
     * fourth to sixth arguments, whatever their names suggest.
     */
    public final long enabled;

    public final long isError;

    public final long interactionSource;

    public final e0_2 singleLine;

    public final String placeholder;

    public final long supportingText;

    public final Modifier contentDescription;

    public final boolean supportingTextFallback;

    public final boolean readOnly;

    public final z_2 textStyle;

    public final r1_2 placeholderColor;

    public final q1_2 placeholderBackgroundColor;

    public final boolean animateContentChanges;

    public final int textAlign;

    public final x0_2 minLines;

    public final Function1 decorationBox;

    public final i_2 border;

    public final v1_2 contentPadding;

    public final i1_2 buttonStyle;

    public final long color;

    public final long alpha;

    public final b0.q_2 disabledAlpha;

    public final v4_2 backgroundColor;

    public final Function2 selectionColors;

    public final Function2 label;

    public final n1_2 leadingIcon;

    public final h1.b_2.c_2 trailingIcon;

    /**
     * Together with lineHeight and letterSpacing, this int is one of the first three change masks;
     * invoke reads all three only as masks.
     */
    public final int textAlignClassifier;

    public final int lineHeight;

    public final int letterSpacing;

    /**
     * Fourth mask; it also goes through e2_2.a but without bit 0 forced.
     */
    public final int $changedSelectionColors;

    /**
     * Passed to TextField as-is, directly after the four processed masks and before
     * $jacoModificationMark.
     */
    public final int $composerSelectionColors;

    public final int $jacoModificationMark;

    /**
     * Parameters are stored without checks, so null references reach TextField unchanged when
     * invoke runs.
     */
    public LargeTextLambda(h0_2 state, Function1 onValueChange, Function1 modifier, final long enabled, long isError, long interactionSource, e0_2 singleLine, String placeholder, long supportingText, Modifier contentDescription, boolean supportingTextFallback, boolean readOnly, final z_2 textStyle, r1_2 placeholderColor, q1_2 placeholderBackgroundColor, boolean animateContentChanges, int textAlign, x0_2 minLines, Function1 decorationBox, i_2 border, v1_2 contentPadding, i1_2 buttonStyle, long color, long alpha, b0.q_2 disabledAlpha, v4_2 backgroundColor, Function2 selectionColors, Function2 label, n1_2 leadingIcon, h1.b_2.c_2 trailingIcon, final int textAlignClassifier, final int lineHeight, final int letterSpacing, int changedSelectionColors, int composerSelectionColors, int modificationMark) {
        this.state = state;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.contentDescription = contentDescription;
        this.supportingTextFallback = supportingTextFallback;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.placeholderColor = placeholderColor;
        this.placeholderBackgroundColor = placeholderBackgroundColor;
        this.animateContentChanges = animateContentChanges;
        this.textAlign = textAlign;
        this.minLines = minLines;
        this.decorationBox = decorationBox;
        this.border = border;
        this.contentPadding = contentPadding;
        this.buttonStyle = buttonStyle;
        this.color = color;
        this.alpha = alpha;
        this.disabledAlpha = disabledAlpha;
        this.backgroundColor = backgroundColor;
        this.selectionColors = selectionColors;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textAlignClassifier = textAlignClassifier;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.$changedSelectionColors = changedSelectionColors;
        this.$composerSelectionColors = composerSelectionColors;
        this.$jacoModificationMark = modificationMark;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        k_2 composer = (k_2) $composer;
        // Only the first mask gets bit 0 forced. For example, a stored 0 becomes 1 here, while a
        // lineHeight of 0 reaches e2_2.a as 0.
        int changed = e2_2.a(this.textAlignClassifier | 1);
        int changed1 = e2_2.a(this.lineHeight);
        int changed2 = e2_2.a(this.letterSpacing);
        int changed3 = e2_2.a(this.$changedSelectionColors);
        // Swapping two same-typed neighbours, such as color and alpha or two Function2 slots,
        // would still compile but would hand TextField wrong values.
        TextFieldKt2.TextField(this.state, this.onValueChange, this.modifier, this.enabled, this.isError, this.interactionSource, this.singleLine, this.placeholder, this.supportingText, this.contentDescription, this.supportingTextFallback, this.readOnly, this.textStyle, this.placeholderColor, this.placeholderBackgroundColor, this.animateContentChanges, this.textAlign, this.minLines, this.decorationBox, this.border, this.contentPadding, this.buttonStyle, this.color, this.alpha, this.disabledAlpha, this.backgroundColor, this.selectionColors, this.label, this.leadingIcon, this.trailingIcon, composer, changed, changed1, changed2, changed3, this.$composerSelectionColors, this.$jacoModificationMark);
        return Unit.INSTANCE;
    }
}

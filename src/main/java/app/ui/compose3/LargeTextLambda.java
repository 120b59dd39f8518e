package app.ui.compose3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.text.TextStyle;

import app.compose.content.q1_2;
import app.compose.content.r1_2;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

import p0.n1_2;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.BorderStroke;

/**
 * Captures all arguments of TextFieldKt2.TextField so that the call can be repeated with identical
 * values.
 */
public final class LargeTextLambda implements Function2 {

    public final TextFieldValue state;

    public final Function1 onValueChange;

    /**
     * Field names do not fit their types here, e.g. modifier is a Function1 while enabled and
     * isError are long, so go by position, not by name.
     */
    public final Function1 modifier;

    public final long enabled;

    public final long isError;

    public final long interactionSource;

    public final FontWeight singleLine;

    public final String placeholder;

    public final long supportingText;

    public final Modifier contentDescription;

    public final boolean supportingTextFallback;

    public final boolean readOnly;

    public final TextStyle textStyle;

    public final r1_2 placeholderColor;

    public final q1_2 placeholderBackgroundColor;

    public final boolean animateContentChanges;

    public final int textAlign;

    public final VisualTransformation minLines;

    public final Function1 decorationBox;

    public final MutableInteractionSource border;

    public final Brush contentPadding;

    public final PaddingValues buttonStyle;

    public final long color;

    public final long alpha;

    public final BorderStroke disabledAlpha;

    public final Shape backgroundColor;

    public final Function2 selectionColors;

    public final Function2 label;

    public final n1_2 leadingIcon;

    public final androidx.compose.ui.Alignment.Vertical trailingIcon;

    public final int textAlignClassifier;

    public final int lineHeight;

    public final int letterSpacing;

    public final int $changedSelectionColors;

    public final int $composerSelectionColors;

    public final int $jacoModificationMark;

    /**
     * Values are stored one to one in declaration order: 30 value arguments, then six int flag
     * words. Many share a type, so a swap here compiles but shifts values into the wrong TextField
     * slots.
     */
    public LargeTextLambda(TextFieldValue state, Function1 onValueChange, Function1 modifier, final long enabled, long isError, long interactionSource, FontWeight singleLine, String placeholder, long supportingText, Modifier contentDescription, boolean supportingTextFallback, boolean readOnly, final TextStyle textStyle, r1_2 placeholderColor, q1_2 placeholderBackgroundColor, boolean animateContentChanges, int textAlign, VisualTransformation minLines, Function1 decorationBox, MutableInteractionSource border, Brush contentPadding, PaddingValues buttonStyle, long color, long alpha, BorderStroke disabledAlpha, Shape backgroundColor, Function2 selectionColors, Function2 label, n1_2 leadingIcon, androidx.compose.ui.Alignment.Vertical trailingIcon, final int textAlignClassifier, final int lineHeight, final int letterSpacing, int changedSelectionColors, int composerSelectionColors, int modificationMark) {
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
        Composer composer = (Composer) $composer;
        // textAlignClassifier, lineHeight, letterSpacing and $changedSelectionColors are the first
        // four flag words in that order, and only the first gets bit 0 set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.textAlignClassifier | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.lineHeight);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.letterSpacing);
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$changedSelectionColors);
        // $composerSelectionColors and $jacoModificationMark go through as stored, after the
        // composer and the four converted words.
        TextFieldKt2.TextField(this.state, this.onValueChange, this.modifier, this.enabled, this.isError, this.interactionSource, this.singleLine, this.placeholder, this.supportingText, this.contentDescription, this.supportingTextFallback, this.readOnly, this.textStyle, this.placeholderColor, this.placeholderBackgroundColor, this.animateContentChanges, this.textAlign, this.minLines, this.decorationBox, this.border, this.contentPadding, this.buttonStyle, this.color, this.alpha, this.disabledAlpha, this.backgroundColor, this.selectionColors, this.label, this.leadingIcon, this.trailingIcon, composer, changed, changed1, changed2, changed3, this.$composerSelectionColors, this.$jacoModificationMark);
        return Unit.INSTANCE;
    }
}

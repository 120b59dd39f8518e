package app.ui.compose3;

import androidx.compose.ui.Modifier;

import d2.w2_2;
import d2.w2_2$a;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.content.q1_2;
import app.compose.content.r1_2;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.font.FontWeight;

import q0.w5_2;
import q0.x5_2;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.BorderStroke;

/**
 * Wraps a text field in a surface. Every value is captured at construction and passed on
 * unchanged, either to the surface or to the inner layout lambda.
 */
public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final long surfaceColor;
    public final BorderStroke border;
    public final androidx.compose.ui.Alignment.Vertical alignment;
    public final Function2<Composer, Integer, Unit> placeholder;
    public final long placeholderColor;
    public final Function2<Composer, Integer, Unit> label;
    public final TextStyle textStyle;
    public final long backgroundColor;
    public final long borderColor;
    public final FontWeight fontFamily;
    public final TextFieldValue value;
    public final boolean singleLine;
    public final boolean enabled;
    public final r1_2 keyboardOptions;
    public final q1_2 keyboardActions;
    public final boolean readOnly;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function1<TextLayoutResult, Unit> onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final PaddingValues colors;
    public final String hint;
    public final long cursorColor;
    public final Function1<TextFieldValue, Unit> onValueChange;
    public final Function1<TextFieldValue, Unit> afterValueChange;

    public TextFieldContent(Modifier modifier, Shape shape, long surfaceColor, BorderStroke border, androidx.compose.ui.Alignment.Vertical alignment, Function2 placeholder, long placeholderColor, Function2 label, TextStyle textStyle, long backgroundColor, long borderColor, FontWeight fontFamily, TextFieldValue value, boolean singleLine, boolean enabled, r1_2 keyboardOptions, q1_2 keyboardActions, boolean readOnly, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, PaddingValues colors, String hint, long cursorColor, Function1 onValueChange, Function1 afterValueChange) {
        this.modifier = modifier;
        this.shape = shape;
        this.surfaceColor = surfaceColor;
        this.border = border;
        this.alignment = alignment;
        this.placeholder = placeholder;
        this.placeholderColor = placeholderColor;
        this.label = label;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.fontFamily = fontFamily;
        this.value = value;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.colors = colors;
        this.hint = hint;
        this.cursorColor = cursorColor;
        this.onValueChange = onValueChange;
        this.afterValueChange = afterValueChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Renders only when the flags masked with 11 (binary 1011) differ from 2, or composer.getSkipping()
        // is false. For example, flags 6 give 6 & 11 = 2.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            TextFieldFocusModifier textFieldFocusModifier = TextFieldFocusModifier.INSTANCE;
            w2_2$a inspectorInfo = w2_2.a_6;
            // The caller's modifier is combined with TextFieldFocusModifier and inspector info
            // before it reaches the surface.
            Modifier focusModifier = androidx.compose.ui.c_2.a(this.modifier, inspectorInfo, textFieldFocusModifier);
            // Keep this call paired with composer.endReplaceableGroup() below, with the shape fallback between them,
            // so both run whether or not shape is null.
            composer.startReplaceableGroup(1114596670);
            Shape surfaceShape = this.shape;
            if (surfaceShape == null) {
                // Fall back to the shape provided by the current theme
                surfaceShape = ((w5_2) composer.consume(x5_2.a_6)).b;
            }
            composer.endReplaceableGroup();
            // Elevation is always zero here and cannot be set through the constructor.
            float elevation = 0;
            // Everything except modifier, shape, surfaceColor and border goes to the inner layout
            // lambda. Those four go to the surface call below.
            ComposableLambdaImpl content = ComposableLambdaKt.composableLambda(composer, -2302303, true, new TextFieldLayoutLambda(this.alignment, this.placeholder, this.placeholderColor, this.label, this.textStyle, this.backgroundColor, this.borderColor, this.fontFamily, this.value, this.singleLine, this.enabled, this.keyboardOptions, this.keyboardActions, this.readOnly, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.colors, this.hint, this.cursorColor, this.onValueChange, this.afterValueChange));
            q0.i1_2.a(focusModifier, surfaceShape, this.surfaceColor, this.border, elevation, content, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that draws a text field surface. It wraps the caller's modifier with
 * TextFieldFocusModifier.INSTANCE, resolves the surface shape, and passes a content lambda built
 * from TextFieldLayoutLambda to q0.i1_2.a. Only modifier, shape, surfaceColor and border are used
 * here directly; every other field goes unchanged to TextFieldLayoutLambda. When the change flags
 * masked with 11 equal 2 and composer.r() returns true, it calls composer.v() instead and builds
 * nothing.
 */
package app.ui.compose3;

import androidx.compose.ui.Modifier;

import d2.w2_2;
import d2.w2_2$a;

import f0.i1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.content.q1_2;
import app.compose.content.r1_2;

import n1.v1_2;
import n1.v4_2;

import p2.e0_2;

import q0.w5_2;
import q0.x5_2;

import q2.h0_2;
import q2.x0_2;

import u0.Composer;

public final class TextFieldContent implements Function2 {
    /**
     * Only this object's own use wraps the modifier with the focus modifier; the modifier is not
     * passed on to TextFieldLayoutLambda.
     */
    public final Modifier modifier;
    /**
     * Nullable; null selects the shape read from the composition in invoke.
     */
    public final v4_2 shape;
    public final long surfaceColor;
    public final b0.q_2 border;
    public final h1.b_2.c_2 alignment;
    public final Function2<Composer, Integer, Unit> placeholder;
    public final long placeholderColor;
    public final Function2<Composer, Integer, Unit> label;
    public final k2.z_2 textStyle;
    public final long backgroundColor;
    public final long borderColor;
    public final e0_2 fontFamily;
    public final h0_2 value;
    public final boolean singleLine;
    public final boolean enabled;
    public final r1_2 keyboardOptions;
    public final q1_2 keyboardActions;
    public final boolean readOnly;
    public final int maxLines;
    public final x0_2 visualTransformation;
    public final Function1<k2.w_2, Unit> onTextLayout;
    public final e0.i_2 interactionSource;
    public final v1_2 cursorBrush;
    public final i1_2 colors;
    public final String hint;
    public final long cursorColor;
    public final Function1<h0_2, Unit> onValueChange;
    public final Function1<h0_2, Unit> afterValueChange;

    public TextFieldContent(Modifier modifier, v4_2 shape, long surfaceColor, b0.q_2 border, h1.b_2.c_2 alignment, Function2 placeholder, long placeholderColor, Function2 label, k2.z_2 textStyle, long backgroundColor, long borderColor, e0_2 fontFamily, h0_2 value, boolean singleLine, boolean enabled, r1_2 keyboardOptions, q1_2 keyboardActions, boolean readOnly, int maxLines, x0_2 visualTransformation, Function1 onTextLayout, e0.i_2 interactionSource, v1_2 cursorBrush, i1_2 colors, String hint, long cursorColor, Function1 onValueChange, Function1 afterValueChange) {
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
        // Both conditions must hold to take the else branch. With flags 6, the value 6 & 11 is 2,
        // so the outcome then depends on composer.r().
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            TextFieldFocusModifier textFieldFocusModifier = TextFieldFocusModifier.INSTANCE;
            w2_2$a inspectorInfo = w2_2.a_6;
            // The inspector info w2_2.a_6 and TextFieldFocusModifier.INSTANCE are combined onto
            // this.modifier, and the result is what the surface receives.
            Modifier focusModifier = androidx.compose.ui.c_2.a(this.modifier, inspectorInfo, textFieldFocusModifier);
            // composer.e with this fixed key and the matching composer.E bracket the shape lookup.
            // The null check stays between them, so the pair runs on every path.
            composer.e(1114596670);
            v4_2 surfaceShape = this.shape;
            if (surfaceShape == null) {
                // Fall back to the shape provided by the current theme
                surfaceShape = ((w5_2) composer.H(x5_2.a_6)).b;
            }
            composer.E();
            // Elevation is fixed at zero and passed as a float to q0.i1_2.a.
            float elevation = 0;
            // The content lambda is created under key -2302303 and captures the remaining 24
            // fields in TextFieldLayoutLambda's constructor order.
            c1.a_2 content = c1.b_2.b(composer, -2302303, new TextFieldLayoutLambda(this.alignment, this.placeholder, this.placeholderColor, this.label, this.textStyle, this.backgroundColor, this.borderColor, this.fontFamily, this.value, this.singleLine, this.enabled, this.keyboardOptions, this.keyboardActions, this.readOnly, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.colors, this.hint, this.cursorColor, this.onValueChange, this.afterValueChange));
            // Argument order is modifier, shape, color, border, elevation, content, composer. The
            // trailing int is a fixed constant rather than the incoming flags.
            q0.i1_2.a(focusModifier, surfaceShape, this.surfaceColor, this.border, elevation, content, composer, 8);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}

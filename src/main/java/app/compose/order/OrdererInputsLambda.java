package app.compose.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.home.products.MultiCaseHandler;

import app.order.compose2.OrdererPhoneNumberChangeHandler;

import app.order.compose2.TimerStatus;

import app.compose.content.r1_2;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Composable slot that re-runs VerificationSection with the captured colours, styles, shapes,
 * focus state and callback.
 */
public final class OrdererInputsLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final TimerStatus colors;
    public final TextFieldValue textStyle;
    public final TextFieldValue labelStyle;
    public final OrdererPhoneNumberChangeHandler fieldColors;
    public final MultiCaseHandler shapes;
    public final r1_2 focusState;
    public final Function1 onValueChange;
    public final int flags;

    public OrdererInputsLambda(androidx.compose.ui.Modifier modifier, TimerStatus colors1, TextFieldValue textStyle, TextFieldValue labelStyle, OrdererPhoneNumberChangeHandler fieldColors1, MultiCaseHandler shapes, r1_2 focusState, Function1 onValueChange, int i) {
        this.modifier = modifier;
        colors = colors1;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        fieldColors = fieldColors1;
        this.shapes = shapes;
        this.focusState = focusState;
        this.onValueChange = onValueChange;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags are passed on with bit 1 set. For example, flags 2 becomes 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // textStyle and labelStyle share type TextFieldValue. Swapping them still compiles but applies the
        // wrong style.
        GuestInputKt.VerificationSection(modifier, colors, textStyle, labelStyle, fieldColors, shapes, focusState, onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}

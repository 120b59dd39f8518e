/*
 * Captures the inputs of the orderer verification part together with an int, and replays them into
 * GuestInputKt.VerificationSection on every invocation. These are the modifier, status, two text
 * styles, phone change handler, multi-case handler, focus state and callback.
 */
package app.compose.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.home.products.MultiCaseHandler;

import app.order.compose2.OrdererPhoneNumberChangeHandler;

import app.order.compose2.TimerStatus;

import app.compose.content.r1_2;

import q2.h0_2;

import u0.e2_2;
import u0.k_2;

public final class OrdererInputsLambda implements Function2 {

    public final androidx.compose.ui.e_2 modifier;
    public final TimerStatus colors;
    public final h0_2 textStyle;
    public final h0_2 labelStyle;
    public final OrdererPhoneNumberChangeHandler fieldColors;
    public final MultiCaseHandler shapes;
    public final r1_2 focusState;
    public final Function1 onValueChange;
    public final int flags;

    public OrdererInputsLambda(androidx.compose.ui.e_2 modifier, TimerStatus colors1, h0_2 textStyle, h0_2 labelStyle, OrdererPhoneNumberChangeHandler fieldColors1, MultiCaseHandler shapes, r1_2 focusState, Function1 onValueChange, int i) {
        this.modifier = modifier;
        // colors and fieldColors come from parameters suffixed with 1, so they are assigned
        // without this. The other fields share their parameter names and need it.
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
        k_2 composer = (k_2) obj;
        // Forcing bit 0 before e2_2.a turns flags 4 into 5 and leaves 5 as 5.
        int changed = e2_2.a(flags | 1);
        // Eight captured values precede the composer and the changed int, in the same order as the
        // fields.
        GuestInputKt.VerificationSection(modifier, colors, textStyle, labelStyle, fieldColors, shapes, focusState, onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}

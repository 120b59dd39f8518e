/*
 * Bundles everything the guest orderer section needs and forwards it to
 * GuestInputKt.GuestInfoSection when invoked with a composer. This covers an enabled flag, a
 * status, a focus state, four text styles, per-field handlers and two callbacks. Unlike the
 * sibling lambdas it keeps no int flags: the constructor's last argument is not stored, and the
 * int after the composer is fixed.
 */
package app.compose.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lambdas.FindUserResultHandler;

import app.home.products.MultiCaseHandler;

import app.order.compose2.OrdererPhoneNumberChangeHandler;

import app.order.compose2.TimerStatus;

import app.ui.compose.CategoryResultHandler;

import q2.h0_2;

import u0.e2_2;
import u0.g1_2;
import u0.k_2;

public final class OrdererFormLambda implements Function2 {

    public final boolean enabled;
    /**
     * Go by the types here, not the names: colors holds a TimerStatus, fieldColors a phone-number
     * change handler, shapes a MultiCaseHandler and icons a CategoryResultHandler.
     */
    public final TimerStatus colors;
    public final g1_2 focusState;
    public final h0_2 textStyle;
    public final h0_2 labelStyle;
    public final h0_2 placeholderStyle;
    public final h0_2 supportingStyle;
    public final FindUserResultHandler inputSpec;
    public final OrdererPhoneNumberChangeHandler fieldColors;
    public final MultiCaseHandler shapes;
    public final CategoryResultHandler icons;
    public final Function1 onValueChange;
    public final Function1 onFocus;

    public OrdererFormLambda(boolean enabled, TimerStatus colors, g1_2 focusState, h0_2 textStyle, h0_2 labelStyle, h0_2 placeholderStyle, h0_2 supportingStyle, FindUserResultHandler inputSpec, OrdererPhoneNumberChangeHandler fieldColors, MultiCaseHandler shapes, CategoryResultHandler icons, Function1 onValueChange, Function1 onFocus, int i) {
        this.enabled = enabled;
        this.colors = colors;
        this.focusState = focusState;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.placeholderStyle = placeholderStyle;
        this.supportingStyle = supportingStyle;
        this.inputSpec = inputSpec;
        this.fieldColors = fieldColors;
        this.shapes = shapes;
        this.icons = icons;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // The input to e2_2.a is the constant 1, so the changed int is the same on every call
        // whatever the second argument holds.
        int changed = e2_2.a(1);
        // The thirteen captured values go in declaration order, followed by the composer and the
        // changed int, and GuestInfoSection must accept them in that order.
        GuestInputKt.GuestInfoSection(enabled, colors, focusState, textStyle, labelStyle, placeholderStyle, supportingStyle, inputSpec, fieldColors, shapes, icons, onValueChange, onFocus, composer, changed);
        return Unit.INSTANCE;
    }
}

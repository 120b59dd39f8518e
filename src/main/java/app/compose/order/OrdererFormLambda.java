package app.compose.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lambdas.FindUserResultHandler;

import app.home.products.MultiCaseHandler;

import app.order.compose2.OrdererPhoneNumberChangeHandler;

import app.order.compose2.TimerStatus;

import app.ui.compose.CategoryResultHandler;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

/**
 * Composable slot that re-runs GuestInfoSection with the captured orderer form state. It receives
 * the composer as its first argument.
 */
public final class OrdererFormLambda implements Function2 {

    public final boolean enabled;
    public final TimerStatus colors;
    public final MutableState focusState;
    public final TextFieldValue textStyle;
    public final TextFieldValue labelStyle;
    public final TextFieldValue placeholderStyle;
    public final TextFieldValue supportingStyle;
    public final FindUserResultHandler inputSpec;
    public final OrdererPhoneNumberChangeHandler fieldColors;
    public final MultiCaseHandler shapes;
    public final CategoryResultHandler icons;
    public final Function1 onValueChange;
    public final Function1 onFocus;

    public OrdererFormLambda(boolean enabled, TimerStatus colors, MutableState focusState, TextFieldValue textStyle, TextFieldValue labelStyle, TextFieldValue placeholderStyle, TextFieldValue supportingStyle, FindUserResultHandler inputSpec, OrdererPhoneNumberChangeHandler fieldColors, MultiCaseHandler shapes, CategoryResultHandler icons, Function1 onValueChange, Function1 onFocus, int i) {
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
        Composer composer = (Composer) obj;
        // The changed mask is always 1, whatever int invoke receives.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go through in constructor order. Four of them share type TextFieldValue, so swapping any
        // two still compiles but mixes up the styles.
        GuestInputKt.GuestInfoSection(enabled, colors, focusState, textStyle, labelStyle, placeholderStyle, supportingStyle, inputSpec, fieldColors, shapes, icons, onValueChange, onFocus, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the inputs of a name field together with an int. These are the modifier, text style,
 * input spec, focus state and change callback. On every invocation it replays them with the
 * composer into GuestInputKt.NameInput and returns Unit.
 */
package app.compose.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lambdas.FindUserResultHandler;

import app.compose.content.r1_2;

import q2.h0_2;

import u0.e2_2;
import u0.k_2;

public final class OrdererContentLambda implements Function2 {

    public final androidx.compose.ui.e_2 modifier;
    public final h0_2 textStyle;
    public final FindUserResultHandler inputSpec;
    public final r1_2 focusState;
    public final Function1 onValueChange;
    /**
     * Copied from the constructor's last argument; it is the only source of the int passed after
     * the composer.
     */
    public final int flags;

    public OrdererContentLambda(androidx.compose.ui.e_2 modifier, h0_2 textStyle, FindUserResultHandler inputSpec, r1_2 focusState, Function1 onValueChange, int i) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.inputSpec = inputSpec;
        this.focusState = focusState;
        this.onValueChange = onValueChange;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // The low bit is forced before e2_2.a: flags 0 becomes 1 and 6 becomes 7, while an odd
        // value such as 5 is left as is.
        int changed = e2_2.a(flags | 1);
        GuestInputKt.NameInput(modifier, textStyle, inputSpec, focusState, onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}

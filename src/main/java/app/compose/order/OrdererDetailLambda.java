/*
 * Captures the inputs of an email field together with an int. These are the modifier, text style,
 * detail spec, focus state and change callback. On every invocation it replays them with the
 * composer into GuestInputKt.EmailInput.
 */
package app.compose.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.CategoryResultHandler;

import app.compose.content.r1_2;

import q2.h0_2;

import u0.e2_2;
import u0.k_2;

public final class OrdererDetailLambda implements Function2 {

    public final androidx.compose.ui.e_2 modifier;
    public final h0_2 textStyle;
    public final CategoryResultHandler detailSpec;
    public final r1_2 focusState;
    public final Function1 onValueChange;
    public final int flags;

    public OrdererDetailLambda(androidx.compose.ui.e_2 modifier, h0_2 textStyle, CategoryResultHandler detailSpec, r1_2 focusState1, Function1 onValueChange1, int i) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.detailSpec = detailSpec;
        // The parameters end in 1 and so do not shadow the fields, which is why these two
        // assignments need no this qualifier.
        focusState = focusState1;
        onValueChange = onValueChange1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Forcing bit 0 before e2_2.a turns flags 2 into 3 and leaves 3 as 3, so the value sent
        // always has its low bit set.
        int changed = e2_2.a(flags | 1);
        GuestInputKt.EmailInput(modifier, textStyle, detailSpec, focusState, onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}

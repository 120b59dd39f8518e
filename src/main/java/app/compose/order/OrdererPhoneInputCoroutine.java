/*
 * Coroutine body that carries a field state, a boolean state and a string callback. invoke first
 * builds a fresh copy through create with the given continuation, then runs invokeSuspend on that
 * copy right away. invokeSuspend hands its argument to p_2.b and then returns Unit.
 */
package app.compose.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.s_2;

import mm.p_2;

import qm.b_2;

import rm.a_2;

import sm.e_2;
import sm.i_2;

import u0.g1_2;

import coroutines.core.e0_2;

@e_2(c = "kr.co.quavorix.brandi_app.app.compose.item.order.OrdererInfoKt$OrdererPhoneInput$1$1", f = "OrdererInfo.kt", l = {}, m = "invokeSuspend")
public final class OrdererPhoneInputCoroutine extends i_2 implements Function2 {

    public final s_2 fieldState;
    public final g1_2<Boolean> isFocused;
    public final Function1<String, Unit> onValueChange;

    public OrdererPhoneInputCoroutine(s_2 fieldState, g1_2 isFocused, Function1 onValueChange, b_2 continuation) {
        super(2, continuation);
        this.fieldState = fieldState;
        this.isFocused = isFocused;
        this.onValueChange = onValueChange;
    }

    @Override
    public final b_2<Unit> create(Object obj, b_2<?> continuation) {
        // create copies the three captured values into the new instance; only the continuation
        // differs between copies.
        g1_2<Boolean> mutableState = this.isFocused;
        Function1<String, Unit> function1 = this.onValueChange;
        // The first argument is ignored, and each call yields a new instance, so every start gets
        // its own continuation.
        return (b_2<Unit>) (b_2) new OrdererPhoneInputCoroutine(fieldState, mutableState, function1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver is cast to e0_2 and the continuation to b_2 before create, so an argument
        // of another type fails with ClassCastException; the body always starts with Unit.
        return ((OrdererPhoneInputCoroutine) (Object) create((e0_2) obj, (b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // p_2.b gets the incoming value before the body completes with Unit.
        p_2.b(obj);
        return Unit.INSTANCE;
    }
}

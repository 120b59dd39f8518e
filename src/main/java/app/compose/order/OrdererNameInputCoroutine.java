package app.compose.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend block with no suspension points (l = {}), so invokeSuspend always finishes in a single
 * call.
 */
@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.order.OrdererInfoKt$OrdererNameInput$1$1", f = "OrdererInfo.kt", l = {}, m = "invokeSuspend")
public final class OrdererNameInputCoroutine extends SuspendLambda implements Function2 {

    public final FocusRequester fieldState;
    public final MutableState<Boolean> isFocused;
    public final Function1<String, Unit> onValueChange;

    public OrdererNameInputCoroutine(FocusRequester fieldState, MutableState isFocused, Function1 onValueChange, Continuation continuation) {
        super(2, continuation);
        this.fieldState = fieldState;
        this.isFocused = isFocused;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MutableState<Boolean> mutableState = this.isFocused;
        Function1<String, Unit> function1 = this.onValueChange;
        // Each continuation gets a fresh instance carrying the same field state, focus flag and
        // callback. The receiver argument is not kept.
        return (Continuation<Unit>) (Continuation) new OrdererNameInputCoroutine(fieldState, mutableState, function1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException. A new
        // instance is created and run immediately.
        return ((OrdererNameInputCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}

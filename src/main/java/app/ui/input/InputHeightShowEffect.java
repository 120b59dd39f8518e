/*
 * Suspend block holding the same kind of references as the dismiss effect but running them in the
 * opposite order: n(false) on the sheet controller first, then b() on the focus manager if
 * present, and b() on the sheet state's current value last. No suspension point exists, so
 * everything runs in the first invokeSuspend call. create rebuilds the instance for a new
 * continuation, passing focus manager, controller and state in constructor order, and invoke
 * executes it with Unit.
 */
package app.ui.input;

import coroutines.core.CoroutineScope;

import d2.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sm.DebugMetadata;
import sm.SuspendLambda;

import mm.ResultKt;
import qm.Continuation;
import rm.CoroutineSingletons;

import u0.MutableState;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.review.size.InputHeightSectionKt$InputHeightSection$3$2$1", f = "InputHeightSection.kt", l = {}, m = "invokeSuspend")
public final class InputHeightShowEffect extends SuspendLambda implements Function2 {
    public final l1.j_2 $sheetController;
    public final g5_2 $focusManager;
    public final MutableState<l1.s_2> $sheetState;

    public InputHeightShowEffect(g5_2 keyboardController, l1.j_2 sheetController, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.$sheetController = sheetController;
        this.$focusManager = keyboardController;
        this.$sheetState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        g5_2 focusManager = this.$focusManager;
        MutableState<l1.s_2> mutableState = this.$sheetState;
        return (Continuation<Unit>) (Continuation) new InputHeightShowEffect(focusManager, this.$sheetController, continuation, mutableState);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InputHeightShowEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$sheetController.n(false);
        g5_2 focusManager = this.$focusManager;
        // A null focus manager just skips this call; the controller and sheet calls still run.
        if (focusManager != null) {
            focusManager.b();
        }
        this.$sheetState.getValue().b();
        return Unit.INSTANCE;
    }
}

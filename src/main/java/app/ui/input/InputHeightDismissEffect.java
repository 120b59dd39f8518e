/*
 * Suspend block for the dismiss step of the height input: it calls b() on the current sheet state
 * value, then b() on the focus manager when one is present, then n(false) on the sheet controller.
 * There is no suspension point, so the whole sequence completes in the first invokeSuspend call.
 * create copies the three captured references into a fresh instance bound to the new continuation,
 * and invoke runs that copy with Unit.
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

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.review.size.InputHeightSectionKt$InputHeightSection$3$1$1", f = "InputHeightSection.kt", l = {}, m = "invokeSuspend")
public final class InputHeightDismissEffect extends SuspendLambda implements Function2 {
    public final g5_2 $focusManager;
    public final l1.j_2 $sheetController;
    public final MutableState<l1.s_2> $sheetState;

    public InputHeightDismissEffect(g5_2 keyboardController, l1.j_2 sheetController, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.$sheetState = mutableState;
        this.$focusManager = keyboardController;
        this.$sheetController = sheetController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InputHeightDismissEffect(this.$focusManager, this.$sheetController, continuation, this.$sheetState);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InputHeightDismissEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$sheetState.getValue().b();
        g5_2 focusManager = this.$focusManager;
        // A null focus manager only skips this call; the sheet state and controller calls still
        // run.
        if (focusManager != null) {
            focusManager.b();
        }
        this.$sheetController.n(false);
        return Unit.INSTANCE;
    }
}

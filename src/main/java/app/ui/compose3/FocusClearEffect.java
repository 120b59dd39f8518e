/*
 * Coroutine body that reads the Boolean in imeVisibleState on each run. While that is true, it
 * records true into hadImeVisibleState; otherwise it calls focusManager.n(false) if a true was
 * recorded earlier. It has no suspension point, so invokeSuspend finishes in one pass and returns
 * Unit. invoke builds a fresh instance through create, carrying over the three captured
 * references, and then runs it. State therefore persists only in the two shared state holders.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mm.ResultKt;

import qm.Continuation;

import rm.CoroutineSingletons;

import sm.DebugMetadata;
import sm.SuspendLambda;

import u0.g1_2;

import coroutines.core.CoroutineScope;

@DebugMetadata(c = "kr.co.quavorix.design_system.compose.widget.TextFieldKt$clearFocusOnKeyboardDismiss$1$1", f = "TextField.kt", l = {}, m = "invokeSuspend")
public final class FocusClearEffect extends SuspendLambda implements Function2 {
    public final l1.j_2 focusManager;
    public final g1_2 imeVisibleState;
    public final g1_2<Boolean> hadImeVisibleState;

    public FocusClearEffect(l1.j_2 focusManager, g1_2 imeVisibleState, g1_2 hadImeVisibleState, Continuation continuation) {
        super(2, continuation);
        this.focusManager = focusManager;
        this.imeVisibleState = imeVisibleState;
        this.hadImeVisibleState = hadImeVisibleState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FocusClearEffect(this.focusManager, this.imeVisibleState, this.hadImeVisibleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FocusClearEffect) (Object) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        // The value read here is unboxed, so a null in imeVisibleState throws
        // NullPointerException.
        boolean booleanValue = (Boolean) this.imeVisibleState.getValue();
        g1_2<Boolean> mutableState = this.hadImeVisibleState;
        // Clear focus once the keyboard is hidden after it had been shown
        if (booleanValue) {
            mutableState.setValue(Boolean.TRUE);
        } else if (mutableState.getValue().booleanValue()) {
            focusManager.n(false);
        }
        return Unit.INSTANCE;
    }
}

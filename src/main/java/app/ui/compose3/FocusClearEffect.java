package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import androidx.compose.ui.focus.FocusManager;

/**
 * Clears focus when the keyboard is hidden after having been shown. hadImeVisibleState records an
 * earlier visible state, so a run while the keyboard has never appeared leaves focus alone.
 */
@DebugMetadata(c = "kr.co.quavorix.design_system.compose.widget.TextFieldKt$clearFocusOnKeyboardDismiss$1$1", f = "TextField.kt", l = {}, m = "invokeSuspend")
public final class FocusClearEffect extends SuspendLambda implements Function2 {
    public final FocusManager focusManager;
    public final MutableState imeVisibleState;
    public final MutableState<Boolean> hadImeVisibleState;

    public FocusClearEffect(FocusManager focusManager, MutableState imeVisibleState, MutableState hadImeVisibleState, Continuation continuation) {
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
        boolean booleanValue = (Boolean) this.imeVisibleState.getValue();
        MutableState<Boolean> mutableState = this.hadImeVisibleState;
        // Clear focus once the keyboard is hidden after it had been shown
        if (booleanValue) {
            // This only ever sets the flag to true. Because nothing here resets it, every later
            // run with the keyboard hidden calls focusManager.clearFocus(false) again.
            mutableState.setValue(Boolean.TRUE);
        } else if (mutableState.getValue().booleanValue()) {
            focusManager.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}

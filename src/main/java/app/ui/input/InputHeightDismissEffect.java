package app.ui.input;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.review.size.InputHeightSectionKt$InputHeightSection$3$1$1", f = "InputHeightSection.kt", l = {}, m = "invokeSuspend")
public final class InputHeightDismissEffect extends SuspendLambda implements Function2 {
    public final SoftwareKeyboardController $focusManager;
    public final FocusManager $sheetController;
    public final MutableState<FocusRequester> $sheetState;

    // Note the parameter order, with the continuation before the state. create must keep it.
    public InputHeightDismissEffect(SoftwareKeyboardController keyboardController, FocusManager sheetController, Continuation continuation, MutableState mutableState) {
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
        // The sheet state is read when the effect runs, so the latest value is used.
        this.$sheetState.getValue().b();
        SoftwareKeyboardController focusManager = this.$focusManager;
        // A null focus manager skips only this step.
        if (focusManager != null) {
            focusManager.hide();
        }
        // Runs last, after the sheet and focus calls.
        this.$sheetController.clearFocus(false);
        return Unit.INSTANCE;
    }
}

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

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.review.size.InputHeightSectionKt$InputHeightSection$3$2$1", f = "InputHeightSection.kt", l = {}, m = "invokeSuspend")
public final class InputHeightShowEffect extends SuspendLambda implements Function2 {
    public final FocusManager $sheetController;
    public final SoftwareKeyboardController $focusManager;
    public final MutableState<FocusRequester> $sheetState;

    // The continuation comes before the state, and create must pass the arguments in this order.
    public InputHeightShowEffect(SoftwareKeyboardController keyboardController, FocusManager sheetController, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.$sheetController = sheetController;
        this.$focusManager = keyboardController;
        this.$sheetState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SoftwareKeyboardController focusManager = this.$focusManager;
        MutableState<FocusRequester> mutableState = this.$sheetState;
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
        // Runs before the focus and sheet calls.
        this.$sheetController.clearFocus(false);
        SoftwareKeyboardController focusManager = this.$focusManager;
        // A null focus manager skips only this step.
        if (focusManager != null) {
            focusManager.hide();
        }
        // The sheet state is read at run time, so the latest value is used.
        this.$sheetState.getValue().b();
        return Unit.INSTANCE;
    }
}

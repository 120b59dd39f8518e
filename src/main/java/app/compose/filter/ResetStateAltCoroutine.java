package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.RangePercentSectionKt$RangePercentSection$9$1$4$1", f = "RangePercentSection.kt", l = {}, m = "invokeSuspend")
public final class ResetStateAltCoroutine extends SuspendLambda implements Function2 {

    public final SoftwareKeyboardController keyboardController;

    public final FocusManager focusManager;

    public ResetStateAltCoroutine(SoftwareKeyboardController keyboardController, FocusManager focusManager, Continuation<? super ResetStateAltCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per start, tied to the given continuation and sharing the captured
        // controller and focus manager.
        return (Continuation<Unit>) (Continuation) new ResetStateAltCoroutine(this.keyboardController, this.focusManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateAltCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SoftwareKeyboardController keyboardController = this.keyboardController;
        // keyboardController is optional and skipped when null. focusManager is always called with
        // false and must not be null.
        if (keyboardController != null) {
            keyboardController.hide();
        }
        this.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}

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

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.RangePercentSectionKt$RangePercentSection$7$1$2$1$1", f = "RangePercentSection.kt", l = {}, m = "invokeSuspend")
public final class ResetFilterAltCoroutine extends SuspendLambda implements Function2 {

    public final SoftwareKeyboardController keyboardController;

    public final FocusManager focusManager;

    public ResetFilterAltCoroutine(SoftwareKeyboardController keyboardController, FocusManager focusManager, Continuation<? super ResetFilterAltCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start, bound to the given continuation, reusing the captured
        // controller and focus manager.
        return (Continuation<Unit>) (Continuation) new ResetFilterAltCoroutine(this.keyboardController, this.focusManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFilterAltCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SoftwareKeyboardController keyboardController = this.keyboardController;
        // keyboardController may be null and is then skipped. focusManager is always called, with
        // false, and must be non-null.
        if (keyboardController != null) {
            keyboardController.hide();
        }
        this.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}

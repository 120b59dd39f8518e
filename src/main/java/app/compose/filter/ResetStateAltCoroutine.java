package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.RangePercentSectionKt$RangePercentSection$9$1$4$1", f = "RangePercentSection.kt", l = {}, m = "invokeSuspend")
public final class ResetStateAltCoroutine extends SuspendLambda implements Function2 {

    public final d2.g5_2 keyboardController;

    public final l1.j_2 focusManager;

    public ResetStateAltCoroutine(d2.g5_2 keyboardController, l1.j_2 focusManager, Continuation<? super ResetStateAltCoroutine> continuation) {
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
        d2.g5_2 keyboardController = this.keyboardController;
        // keyboardController is optional and skipped when null. focusManager is always called with
        // false and must not be null.
        if (keyboardController != null) {
            keyboardController.b();
        }
        this.focusManager.n(false);
        return Unit.INSTANCE;
    }
}

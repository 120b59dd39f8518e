package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.RangePercentSectionKt$RangePercentSection$7$1$2$1$1", f = "RangePercentSection.kt", l = {}, m = "invokeSuspend")
public final class ResetFilterAltCoroutine extends SuspendLambda implements Function2 {

    public final d2.g5_2 keyboardController;

    public final l1.j_2 focusManager;

    public ResetFilterAltCoroutine(d2.g5_2 keyboardController, l1.j_2 focusManager, Continuation<? super ResetFilterAltCoroutine> continuation) {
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
        d2.g5_2 keyboardController = this.keyboardController;
        // keyboardController may be null and is then skipped. focusManager is always called, with
        // false, and must be non-null.
        if (keyboardController != null) {
            keyboardController.b();
        }
        this.focusManager.n(false);
        return Unit.INSTANCE;
    }
}

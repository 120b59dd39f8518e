package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.bookmark.DragTargetKt$LongPressDraggable$1$1", f = "DragTarget.kt", l = {}, m = "invokeSuspend")
public final class DragEditModeEffect extends SuspendLambda implements Function2 {
    public final DragState viewModel;
    public final boolean enabled;

    public DragEditModeEffect(DragState viewModel, boolean enabled, Continuation<? super DragEditModeEffect> completion) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DragEditModeEffect(viewModel, enabled, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DragEditModeEffect) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // There is no suspension point, so this single write runs and completes in one step.
        viewModel.dragging.setValue(enabled);
        return Unit.INSTANCE;
    }
}

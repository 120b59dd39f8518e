package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.compose.ComposeJavaBridges;
import androidx.compose.ui.geometry.Rect;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.bookmark.DragTargetKt$LongPressDraggable$1$2", f = "DragTarget.kt", l = {}, m = "invokeSuspend")
public final class DragDropEffect extends SuspendLambda implements Function2 {
    public final DragState viewModel;
    public final Rect item;
    public final long offset;

    public DragDropEffect(DragState viewModel, Rect item, long offset, Continuation<? super DragDropEffect> completion) {
        this.viewModel = viewModel;
        this.item = item;
        this.offset = offset;
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Rect item = this.item;
        long offset = this.offset;
        return (Continuation<Unit>) (Continuation) new DragDropEffect(viewModel, item, offset, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DragDropEffect) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DragState state = viewModel;
        boolean visible = state.isVisible();
        MutableState dragModeState = state.dragMode;
        DragState.TargetOffset targetOffset = state.targetOffset;
        MutableState isDraggingState = state.dragging;
        if (visible) {
            Rect draggedRect = item;
            float left = draggedRect.getLeft();
            float bottom = draggedRect.getBottom();
            float right = draggedRect.getRight();
            float top = draggedRect.getTop();

            // drop zone on the left side of the item
            long topLeft = com.google.crypto.tink.shaded.protobuf.l1_2.a(left, top);
            long centerBottom = com.google.crypto.tink.shaded.protobuf.l1_2.a(draggedRect.getWidth() / 2.0f + left, bottom);
            float centerX = ComposeJavaBridges.offsetX(centerBottom);

            long centerBottom2 = com.google.crypto.tink.shaded.protobuf.l1_2.a(draggedRect.getWidth() / 2.0f + left, bottom);
            float centerX2 = ComposeJavaBridges.offsetX(centerBottom2);

            // centerX and centerX2 come from identical expressions, so this coordinate is half of
            // centerX. For example, 60 gives 30.
            long leftPart = com.google.crypto.tink.shaded.protobuf.l1_2.a(centerX - centerX2 / 2.0f, bottom);

            Rect leftRect = ComposeJavaBridges.rect(topLeft, leftPart);

            // drop zone on the right side of the item
            long centerTop = com.google.crypto.tink.shaded.protobuf.l1_2.a(draggedRect.getWidth() / 2.0f + left, top);
            float centerTopX = ComposeJavaBridges.offsetX(centerTop);

            long centerTop2 = com.google.crypto.tink.shaded.protobuf.l1_2.a(draggedRect.getWidth() / 2.0f + left, top);
            float centerTopX2 = ComposeJavaBridges.offsetX(centerTop2);

            // For the same reason this is 1.5 times the value. For example, 60 gives 90, which
            // leaves a middle band matching neither zone.
            long rightStart = com.google.crypto.tink.shaded.protobuf.l1_2.a(centerTopX2 / 2.0f + centerTopX, top);

            long bottomRight = com.google.crypto.tink.shaded.protobuf.l1_2.a(right, bottom);
            Rect rightRect = ComposeJavaBridges.rect(rightStart, bottomRight);

            // While dragging, each zone is tested against its own target position. Otherwise both
            // use the captured offset.
            long leftOffset = ((Boolean) isDraggingState.getValue()).booleanValue() ? targetOffset.leftPosition.getValue().a : offset;
            long rightOffset = ((Boolean) isDraggingState.getValue()).booleanValue() ? targetOffset.rightPosition.getValue().a : offset;

            DropSide newDragMode = DropSide.None;
            // Left is tested first, so a point inside both zones counts as Left.
            if (ComposeJavaBridges.rectContains(leftRect, leftOffset)) {
                newDragMode = DropSide.Left;
            } else if (ComposeJavaBridges.rectContains(rightRect, rightOffset)) {
                newDragMode = DropSide.Right;
            }
            dragModeState.setValue(newDragMode);
        } else {
            // When the overlay is hidden, the side always resets to None.
            dragModeState.setValue(DropSide.None);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine effect that works out on which side of a dragged item a drop would land and writes
 * Left, Right or None into the shared DragState's dragMode. It reads visibility, the dragging flag
 * and the target offset from DragState, builds a left zone and a right zone from the item
 * rectangle, and tests a position against each zone. The body has no suspension points, so each
 * run finishes in one invokeSuspend call.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e3_2;

@sm.e_2(c = "kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.bookmark.DragTargetKt$LongPressDraggable$1$2", f = "DragTarget.kt", l = {}, m = "invokeSuspend")
public final class DragDropEffect extends sm.i_2 implements Function2 {
    public final DragState viewModel;
    // Item rectangle; its fields a, b, c and d are read below as left, top, right and bottom.
    public final m1.e_2 item;
    // Position tested against both zones when dragging is false.
    public final long offset;

    public DragDropEffect(DragState viewModel, m1.e_2 item, long offset, qm.b_2<? super DragDropEffect> completion) {
        this.viewModel = viewModel;
        this.item = item;
        this.offset = offset;
        super(2, (qm.b_2) completion);
    }

    @Override
    public final qm.b_2<Unit> create(Object value, qm.b_2<?> completion) {
        // Each launch gets a new effect carrying the same view model, rectangle and offset.
        m1.e_2 item = this.item;
        long offset = this.offset;
        return (qm.b_2<Unit>) (qm.b_2) new DragDropEffect(viewModel, item, offset, (qm.b_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DragDropEffect) (Object) create((yp.e0_2) p1, (qm.b_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rm.a_2 suspended = rm.a_2.COROUTINE_SUSPENDED;
        mm.p_2.b(result);
        DragState state = viewModel;
        boolean visible = state.isVisible();
        e3_2 dragModeState = state.dragMode;
        DragState.TargetOffset targetOffset = state.targetOffset;
        e3_2 isDraggingState = state.dragging;
        if (visible) {
            m1.e_2 draggedRect = item;
            float left = draggedRect.a;
            float bottom = draggedRect.d;
            float right = draggedRect.c;
            float top = draggedRect.b;

            // drop zone on the left side of the item
            long topLeft = com.google.crypto.tink.shaded.protobuf.l1_2.a(left, top);
            long centerBottom = com.google.crypto.tink.shaded.protobuf.l1_2.a(draggedRect.d() / 2.0f + left, bottom);
            float centerX = m1.d_2.d(centerBottom);

            long centerBottom2 = com.google.crypto.tink.shaded.protobuf.l1_2.a(draggedRect.d() / 2.0f + left, bottom);
            float centerX2 = m1.d_2.d(centerBottom2);

            // centerX and centerX2 come from identical calls, so this first argument is centerX /
            // 2; for example, 60 gives 30.
            long leftPart = com.google.crypto.tink.shaded.protobuf.l1_2.a(centerX - centerX2 / 2.0f, bottom);

            m1.e_2 leftRect = m1.f_2.a(topLeft, leftPart);

            // drop zone on the right side of the item
            long centerTop = com.google.crypto.tink.shaded.protobuf.l1_2.a(draggedRect.d() / 2.0f + left, top);
            float centerTopX = m1.d_2.d(centerTop);

            long centerTop2 = com.google.crypto.tink.shaded.protobuf.l1_2.a(draggedRect.d() / 2.0f + left, top);
            float centerTopX2 = m1.d_2.d(centerTop2);

            // Likewise centerTopX2 equals centerTopX, so the right zone starts at 1.5 times it (60
            // gives 90) and ends at (right, bottom).
            long rightStart = com.google.crypto.tink.shaded.protobuf.l1_2.a(centerTopX2 / 2.0f + centerTopX, top);

            long bottomRight = com.google.crypto.tink.shaded.protobuf.l1_2.a(right, bottom);
            m1.e_2 rightRect = m1.f_2.a(rightStart, bottomRight);

            // While dragging, each zone is tested against its own edge of targetOffset: centerLeft
            // for the left zone and centerRight for the right.
            long leftOffset = ((Boolean) isDraggingState.getValue()).booleanValue() ? targetOffset.centerLeft.getValue().a : offset;
            long rightOffset = ((Boolean) isDraggingState.getValue()).booleanValue() ? targetOffset.centerRight.getValue().a : offset;

            // Left is tested first and wins if both tests pass; None stays when neither does.
            DropSide newDragMode = DropSide.None;
            if (leftRect.a(leftOffset)) {
                newDragMode = DropSide.Left;
            } else if (rightRect.a(rightOffset)) {
                newDragMode = DropSide.Right;
            }
            dragModeState.setValue(newDragMode);
        } else {
            // When not visible, the mode is always reset to None.
            dragModeState.setValue(DropSide.None);
        }
        return Unit.INSTANCE;
    }
}

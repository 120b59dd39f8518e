/*
 * Coroutine effect that copies the enabled flag into the shared DragState's dragging state in one
 * pass with no suspension.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@sm.e_2(c = "kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.bookmark.DragTargetKt$LongPressDraggable$1$1", f = "DragTarget.kt", l = {}, m = "invokeSuspend")
public final class DragEditModeEffect extends sm.i_2 implements Function2 {
    public final DragState viewModel;
    public final boolean enabled;

    public DragEditModeEffect(DragState viewModel, boolean enabled, qm.b_2<? super DragEditModeEffect> completion) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        super(2, (qm.b_2) completion);
    }

    @Override
    public final qm.b_2<Unit> create(Object value, qm.b_2<?> completion) {
        // Each launch gets a new instance carrying the same view model and flag.
        return (qm.b_2<Unit>) (qm.b_2) new DragEditModeEffect(viewModel, enabled, (qm.b_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DragEditModeEffect) (Object) create((yp.e0_2) p1, (qm.b_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rm.a_2 suspended = rm.a_2.COROUTINE_SUSPENDED;
        mm.p_2.b(result);
        // Both DragDropEffect and FolderDragUpdateAction read dragging, so this write changes
        // which offsets they test.
        viewModel.dragging.setValue(enabled);
        return Unit.INSTANCE;
    }
}

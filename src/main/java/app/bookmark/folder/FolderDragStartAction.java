/*
 * Drag-start handler that sets the drag state's visible flag to true and then sets its offset from
 * the stored position combined with the start position.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import u0.g1_2;

public final class FolderDragStartAction implements Function1 {
    public final DragState viewModel;
    public final g1_2 state;

    public FolderDragStartAction(DragState viewModel, g1_2 state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        m1.d_2 newData = (m1.d_2) o;
        DragState viewModelInstance = viewModel;
        viewModelInstance.visible.setValue(Boolean.TRUE);

        // The packed value held in state and the start position are combined by m1.d_2.h before
        // setOffset.
        long result = m1.d_2.h(((m1.d_2) state.getValue()).a, newData.a);

        viewModelInstance.setOffset(result);

        return Unit.INSTANCE;
    }
}

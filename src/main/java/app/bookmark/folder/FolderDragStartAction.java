package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import app.ui.compose.ComposeJavaBridges;

/**
 * Marks the drag overlay visible, then stores an offset derived from the stored state and the
 * event position.
 */
public final class FolderDragStartAction implements Function1 {
    public final DragState viewModel;
    public final MutableState state;

    public FolderDragStartAction(DragState viewModel, MutableState state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        Offset newData = (Offset) o;
        DragState viewModelInstance = viewModel;
        // Visibility is set before the offset is written.
        viewModelInstance.visible.setValue(Boolean.TRUE);

        long result = ComposeJavaBridges.offsetPlus(ComposeJavaBridges.packedValue((androidx.compose.ui.geometry.Offset) state.getValue()), ComposeJavaBridges.packedValue(newData));

        viewModelInstance.setOffset(result);

        return Unit.INSTANCE;
    }
}

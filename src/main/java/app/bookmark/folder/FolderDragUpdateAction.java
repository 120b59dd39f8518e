package app.bookmark.folder;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import app.ui.compose.ComposeJavaBridges;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

/**
 * Moves the drag offset by the new position, then sets hovered to the first cached folder whose
 * rectangle contains the check point.
 */
public final class FolderDragUpdateAction implements Function2 {
    public final DragState viewModel;
    public final PointerInputScope state;

    public FolderDragUpdateAction(DragState viewModel, PointerInputScope state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object event, Object newPosition) {
        PointerInputChange pointerEvent = (PointerInputChange) event;
        Offset position = (Offset) newPosition;
        // Called on the pointer event before any state changes.
        pointerEvent.consume();

        DragState viewModelInstance = viewModel;
        MutableState offsetState = viewModelInstance.offset;
        MutableState hoveredItem = viewModelInstance.hovered;
        long oldOffset = ComposeJavaBridges.packedValue((androidx.compose.ui.geometry.Offset) offsetState.getValue());
        // delta is rebuilt from the two components of the position.
        long delta = com.google.crypto.tink.shaded.protobuf.l1_2.a(ComposeJavaBridges.offsetX(ComposeJavaBridges.packedValue(position)), ComposeJavaBridges.offsetY(ComposeJavaBridges.packedValue(position)));

        long newOffset = ComposeJavaBridges.offsetPlus(oldOffset, delta);
        viewModelInstance.setOffset(newOffset);

        long positionToCheck;
        // While dragging, the hit test uses the target offset's position rather than the raw
        // offset.
        if (((Boolean) viewModelInstance.dragging.getValue()).booleanValue()) {
            positionToCheck = viewModelInstance.targetOffset.position.getValue().a;
        } else {
            positionToCheck = ComposeJavaBridges.packedValue((androidx.compose.ui.geometry.Offset) offsetState.getValue());
        }

        // first cached item whose bounds contain the position
        Iterator iterator = viewModelInstance.cache.items.iterator();
        Pair match = null;

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Rect rect = (Rect) ((Pair) next).getFirst();

            if (ComposeJavaBridges.rectContains(rect, positionToCheck)) {
                match = (Pair) next;
                break;
            }
        }

        if (match != null) {
            hoveredItem.setValue((BookmarkFolder) match.getSecond());
        } else {
            // If no rectangle matches, hovered is cleared, so stale hovers do not linger.
            hoveredItem.setValue(null);
        }

        return Unit.INSTANCE;
    }
}

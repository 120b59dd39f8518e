/*
 * Drag-update handler that shifts the stored drag offset by the reported position. It then stores,
 * as the hovered folder, the first cached folder whose rectangle matches the point being checked,
 * or null if none matches. The dragging flag decides which point is checked.
 */
package app.bookmark.folder;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e3_2;

public final class FolderDragUpdateAction implements Function2 {
    public final DragState viewModel;
    public final x1.b0_2 state;

    public FolderDragUpdateAction(DragState viewModel, x1.b0_2 state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object event, Object newPosition) {
        x1.v_2 pointerEvent = (x1.v_2) event;
        m1.d_2 position = (m1.d_2) newPosition;
        pointerEvent.a();

        DragState viewModelInstance = viewModel;
        e3_2 offsetState = viewModelInstance.offset;
        e3_2 hoveredItem = viewModelInstance.hovered;
        long oldOffset = ((m1.d_2) offsetState.getValue()).a;
        // delta is repacked from the two parts of position and then added onto the old offset
        // through m1.d_2.h.
        long delta = com.google.crypto.tink.shaded.protobuf.l1_2.a(m1.d_2.d(position.a), m1.d_2.e(position.a));

        long newOffset = m1.d_2.h(oldOffset, delta);
        viewModelInstance.setOffset(newOffset);

        long positionToCheck;
        // While dragging, hover uses targetOffset.position; otherwise it uses the offset state,
        // read again after setOffset.
        if (((Boolean) viewModelInstance.dragging.getValue()).booleanValue()) {
            positionToCheck = viewModelInstance.targetOffset.position.getValue().a;
        } else {
            positionToCheck = ((m1.d_2) offsetState.getValue()).a;
        }

        // first cached item whose bounds contain the position
        Iterator iterator = viewModelInstance.cache.items.iterator();
        Pair match = null;

        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Entries must be Pairs of an m1.e_2 and a BookmarkFolder, or the casts throw.
            m1.e_2 rect = (m1.e_2) ((Pair) next).getFirst();

            if (rect.a(positionToCheck)) {
                match = (Pair) next;
                // The earlier cache entry wins where rectangles overlap.
                break;
            }
        }

        if (match != null) {
            hoveredItem.setValue((BookmarkFolder) match.getSecond());
        } else {
            // An empty cache or no match always clears hovered.
            hoveredItem.setValue(null);
        }

        return Unit.INSTANCE;
    }
}

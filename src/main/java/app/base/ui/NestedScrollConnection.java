package app.base.ui;

import kotlin.coroutines.Continuation;
import geometry.DeltaConverter;
import nestedscroll.ScrollConnection;
import nestedscroll.ScrollConnectionDefaults;
import androidx.compose.runtime.MutableState;
import unit.VelocityValue;

/**
 * Records whether a scroll counts as dragging, and never consumes any scroll itself.
 */
public final class NestedScrollConnection implements ScrollConnection {
    public final MutableState<Boolean> isDragging;

    public NestedScrollConnection(MutableState<Boolean> isDragging) {

        this.isDragging = isDragging;
    }

    @Override
    public final Object onPreFling(long available, Continuation continuation) {

        return ScrollConnectionDefaults.preFlingResult();
    }

    @Override
    public final long onPostScroll(long consumed, long available, int source) {

        return DeltaConverter.ZERO;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation<? super VelocityValue> continuation) {

        // Dragging is cleared after every fling, whatever velocity was consumed.
        this.isDragging.setValue(Boolean.FALSE);

        return ScrollConnectionDefaults.postFlingResult();
    }

    @Override
    public final long onPreScroll(long available, int source) {

        // Dragging is set only when the second delta component is larger in magnitude than the
        // first; it is never cleared here.
        boolean dragging = Math.abs(DeltaConverter.component2(available)) > Math.abs(DeltaConverter.component1(available));

        if (dragging) {
            this.isDragging.setValue(Boolean.TRUE);
        }

        int axis = DeltaConverter.AXIS;

        // Returning zero consumes nothing, so the full delta still goes to the child.
        return DeltaConverter.ZERO;
    }
}

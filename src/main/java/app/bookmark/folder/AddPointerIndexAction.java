package app.bookmark.folder;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Appends the upper 32 bits of the packed value. For example, 0x00000005_00000002 adds 5.
 */
public final class AddPointerIndexAction implements Function1 {
    public final SnapshotStateList<Integer> list;

    public AddPointerIndexAction(SnapshotStateList<Integer> list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object o) {
        long packedValue = ((androidx.compose.ui.unit.IntSize) o).a;
        // upper 32 bits of the packed value
        int height = (int) (packedValue >> 32);

        list.add(Integer.valueOf(height));
        return Unit.INSTANCE;
    }
}

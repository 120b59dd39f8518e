package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class AddFirstIndexAction implements Function1 {
    public final SnapshotStateList list;

    public AddFirstIndexAction(SnapshotStateList list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object value) {
        long packedValue = ((androidx.compose.ui.unit.IntSize) value).a;
        // upper 32 bits of the packed value
        int height = (int) (packedValue >> 32);

        // Inserts at the front, so the newest value sits at index 0.
        list.add(0, Integer.valueOf(height));
        return Unit.INSTANCE;
    }
}

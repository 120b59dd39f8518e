/*
 * Callback that appends each received number as an Integer to the end of a Compose snapshot state
 * list, so readers of the list observe the change.
 */
package app.bookmark.folder;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddIndexAction implements Function1 {
    public final SnapshotStateList<Integer> list;

    public AddIndexAction(SnapshotStateList<Integer> list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object o) {
        // Any Number is accepted, and a Long or Double is truncated by intValue.
        int index = ((Number) o).intValue();
        list.add(Integer.valueOf(index));
        return Unit.INSTANCE;
    }
}

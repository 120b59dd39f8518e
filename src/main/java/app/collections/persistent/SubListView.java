/*
 * Window over a range of a VectorList, adding offset to each index before reading the backing
 * list. Its size is fixed when built. Nested subList calls build a new view straight on the same
 * backing list with offsets summed, so views never chain through one another.
 */
package app.collections.persistent;

import collections.BaseList;
import collections.persistent.VectorList;

import java.util.List;

import push.PushManagerHolder;

public final class SubListView<E> extends BaseList<E> {
    public final VectorList backing;
    public final int offset;
    public final int size;

    public SubListView(VectorList backing, int fromIndex, int toIndex) {
        super(0);
        this.backing = backing;
        this.offset = fromIndex;
        PushManagerHolder.checkRange(fromIndex, toIndex, this.backing.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final E get(int index) {
        PushManagerHolder.checkIndex(index, this.size);
        return (E)this.backing.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        PushManagerHolder.checkRange(fromIndex, toIndex, this.size);
        int offset = this.offset;
        // Example: a view at offset 5 asked for subList(1, 3) yields a view over backing indices 6
        // up to 8.
        return new SubListView<>(this.backing, fromIndex + offset, offset + toIndex);
    }
}

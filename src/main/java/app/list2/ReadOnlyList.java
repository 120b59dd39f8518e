package app.list2;

import bounds.BoundsCheck;
import collections.BaseList;
import immutablelist.BackingList;
import markers.ReadOnlyMarker;

import java.util.Collection;
import java.util.List;

public interface ReadOnlyList<E> extends List<E>, Collection<E>, ReadOnlyMarker {
  /**
   * View over a window of a BackingList. It shares the list instead of copying it.
   */
  final class SubList<E> extends BaseList<E> implements ReadOnlyList<E> {
    public final BackingList list;
    public final int from;
    public final int size;

    public SubList(BackingList list, int from, int to) {
      super(0);

      this.list = list;
      this.from = from;
      BoundsCheck.checkRange(from, to, list.size());
      this.size = to - from;
    }

    @Override
    public final int getSize() {
      return this.size;
    }

    @Override
    public final E get(int index) {
      BoundsCheck.checkIndex(index, this.size);
      return (E) this.list.get(this.from + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
      // Nested views re-offset into the same backing list. A view starting at 2 with subList(1, 3)
      // covers items 3 and 4.
      BoundsCheck.checkRange(fromIndex, toIndex, this.size);
      return (List) (new SubList(this.list, this.from + fromIndex, this.from + toIndex));
    }

  }
}

/*
 * Read-only list interface. Its nested SubList presents the range [from, to) of an ImmutableList
 * by keeping a reference to that list and offsetting every index, without copying any elements.
 */
package app.list2;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.internal.ListImplementation;

import java.util.Collection;
import java.util.List;

public interface ReadOnlyList<E> extends List<E>, Collection<E>, KMappedMarker {
  final class SubList<E> extends AbstractList<E> implements ReadOnlyList<E> {
    public final ImmutableList list;
    public final int from;
    public final int size;

    public SubList(ImmutableList list, int from, int to) {
      super();

      this.list = list;
      this.from = from;
      // The range is checked against the backing list's size before size is computed, so from
      // greater than to, or to past the end, is rejected rather than producing a wrong size.
      ListImplementation.checkRangeIndexes$kotlinx_collections_immutable(from, to, list.size());
      this.size = to - from;
    }

    @Override
    public final int getSize() {
      return this.size;
    }

    @Override
    public final E get(int index) {
      ListImplementation.checkElementIndex$kotlinx_collections_immutable(index, this.size);
      // The index is checked against this window's size and then shifted; with from 3, get(0)
      // reads list.get(3).
      return (E) this.list.get(this.from + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
      ListImplementation.checkRangeIndexes$kotlinx_collections_immutable(fromIndex, toIndex, this.size);
      // Offsets add onto from and keep the same backing list, so nesting never stacks wrappers.
      // For example, from 3 with subList(1, 4) gives a SubList over indexes 4 to 7.
      return (List) (new SubList(this.list, this.from + fromIndex, this.from + toIndex));
    }

  }
}

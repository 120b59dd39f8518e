/*
 * Read-only list type that also counts as a Collection. Its Builder is a mutable List whose
 * build() produces a PersistentListHolder.
 */
package app.list2;

import markers.MutableListMarker;
import markers.MutableMarker;
import markers.ReadOnlyMarker;

import java.util.Collection;
import java.util.List;

public interface PersistentListHolder<E> extends ReadOnlyList<E>, Collection<E>, ReadOnlyMarker {
  /**
   * A Builder is mutable through the List methods, and build() returns the read-only form.
   */
  interface Builder<E> extends List<E>, Collection<E>, MutableMarker, MutableListMarker {
    PersistentListHolder<E> build();
  }
}

/*
 * Set interface adding no methods beyond Set, Collection and MappedMarker.
 */
package app.collections.persistent;

import java.util.Collection;
import java.util.Set;

import markers.MappedMarker;

public interface PersistentSet<E> extends Set<E>, Collection<E>, MappedMarker {
}

/*
 * Interface whose index and value modifiers each return a PersistentList result; builder yields a
 * PersistentListBuilder and update takes a VectorList.UpdateBlock. It extends the raw List and
 * Collection types, so inherited List methods are untyped.
 */
package app.collections.persistent;

import collections.persistent.PersistentListBuilder;
import collections.persistent.VectorList;

import java.util.Collection;
import java.util.List;

import markers.MappedMarker;

public interface PersistentList<E> extends List, Collection, MappedMarker {
    public PersistentList<E> removeAt(int index);

    public PersistentList<E> insertAt(int index, E element);

    public PersistentList<E> append(E element);

    public PersistentList<E> appendAll(Collection<? extends E> elements);

    public PersistentListBuilder builder();

    public PersistentList update(VectorList.UpdateBlock block);

    public PersistentList<E> removeValue(E element);

    public PersistentList<E> removeAllValues(Collection<? extends E> elements);

    public PersistentList<E> setAt(int index, E element);
}

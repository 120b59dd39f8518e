/*
 * PersistentSet extension whose updateWith and addItem both return a TrieSet, taking a
 * SetMutations.Block or a single element.
 */
package app.collections.persistent;

import java.util.Collection;

import markers.MappedMarker;

import persistentset.TrieSet;

import runtime.SetMutations;

public interface PersistentSetVariant<E> extends PersistentSet<E>, Collection<E>, MappedMarker {
    public TrieSet updateWith(SetMutations.Block block);

    public TrieSet addItem(Object element);
}

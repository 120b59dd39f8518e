/*
 * Iterates an IntKeyedArray by index, reading values through valueAt; hasNext asks the collection
 * for its size on every call, so it follows size changes. remove always throws
 * UnsupportedOperationException, making the iteration read-only.
 */
package app.collections.core;

import java.util.Iterator;

import markers.MappedMarker;

public final class ReadOnlyIterator implements Iterator<Object>, MappedMarker {
    public int index;
    public final IntKeyedArray<Object> collection;

    public ReadOnlyIterator(IntKeyedArray<Object> collection) {
        this.collection = collection;
    }

    public final boolean hasNext() {
        return this.index < this.collection.size();
    }

    public final Object next() {
        int current = this.index++;
        return this.collection.valueAt(current);
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

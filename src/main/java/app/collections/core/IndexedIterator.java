/*
 * Base iterator that walks indices 0 to size-1, delegating lookup and removal to subclasses
 * through elementAt and removeAt. remove steps position back onto the last returned index and
 * shrinks size, so the next element is then read at that same position.
 */
package app.collections.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

public abstract class IndexedIterator<T> implements Iterator<T>, MappedMarker {
    public int size;
    public int position;
    public boolean canRemove;

    public IndexedIterator(int size) {
        this.size = size;
    }

    public abstract T elementAt(int index);

    public abstract void removeAt(int index);

    public final boolean hasNext() {
        return this.position < this.size;
    }

    public final T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            T result = this.elementAt(this.position);
            ++this.position;
            this.canRemove = true;
            return result;
        }
    }

    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        } else {
            --this.position;
            this.removeAt(this.position);
            --this.size;
            // Cleared so a second remove needs another next call first.
            this.canRemove = false;
        }
    }
}

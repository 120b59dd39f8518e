/*
 * Wraps a string list iterator so a list can be walked in both directions but not changed:
 * navigation and index calls go to the delegate, while add, set and remove always throw
 * UnsupportedOperationException. ReadOnlyStringList.listIterator creates it and fills the public
 * delegate field.
 */
package proto.util;

import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator<String> {
    /**
     * Left null by the implicit constructor, and every navigation call dereferences it, so it must
     * be assigned before first use.
     */
    public java.util.ListIterator<String> delegate;

    @Override
    public final void add(String element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public final String next() {
        return delegate.next();
    }

    @Override
    public final int nextIndex() {
        // The index comes from the delegate, so it matches positions in the wrapped list.
        return delegate.nextIndex();
    }

    @Override
    public final String previous() {
        return delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String element) {
        throw new UnsupportedOperationException();
    }
}

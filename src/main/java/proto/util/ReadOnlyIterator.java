/*
 * Wraps another string iterator, passing hasNext and next through to the delegate held in its
 * public field, while remove always throws UnsupportedOperationException.
 */
package proto.util;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator<String> {
    /**
     * Left null by the implicit constructor, so it must be set before hasNext or next is called;
     * ReadOnlyStringList assigns it right after construction.
     */
    public java.util.Iterator<String> delegate;

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final String next() {
        return delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

/*
 * One-element list iterator: ListIteratorBase gets a count of 1, so the index is only ever 0 or 1,
 * and next and previous both return the stored element when a move is allowed.
 */
package collections.persistent;

import java.util.NoSuchElementException;

import immutablelist.ListIteratorBase;

public final class SingletonIterator<E> extends ListIteratorBase {
    public final E element;

    public SingletonIterator(int i, Object obj) {
        super(i, 1, 1);
        this.element = (E) obj;
    }

    @Override // java.util.ListIterator
    public final E next() {
        if (hasNext()) {
            this.index++;
            return this.element;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final E previous() {
        if (hasPrevious()) {
            this.index--;
            return this.element;
        }
        throw new NoSuchElementException();
    }
}

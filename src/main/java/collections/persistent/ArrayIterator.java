/*
 * List iterator over a fixed array. The constructor's first two arguments go to ListIteratorBase
 * as the start index and the element count, and next and previous move that index through the
 * array.
 */
package collections.persistent;

import java.util.NoSuchElementException;

import immutablelist.ListIteratorBase;

public final class ArrayIterator<T> extends ListIteratorBase {
    public final T[] elements;

    public ArrayIterator(int i, int i2, Object[] objArr) {
        super(i, i2, 1);
        this.elements = (T[]) objArr;
    }

    @Override // java.util.ListIterator
    public final T next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            // next reads and then advances, while previous steps back and then reads, so next
            // followed by previous returns the same element twice.
            return this.elements[i];
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final T previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return this.elements[i];
        }
        throw new NoSuchElementException();
    }
}

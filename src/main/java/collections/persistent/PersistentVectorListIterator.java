/*
 * Mutable list iterator over a PersistentVector. Reads go through the leaf TrieIterator for the
 * trie part and straight to the vector's tail for the rest, while add, remove and set edit the
 * vector itself. Each operation first compares the saved modCount with the vector's. Each edit
 * then re-reads size and modCount and rebuilds the leaf with resetLeaf.
 */
package collections.persistent;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import immutablelist.ListIteratorBase;

public final class PersistentVectorListIterator<T> extends ListIteratorBase {
    public TrieIterator<? extends T> leaf;
    public final PersistentVector<T> vector;
    /**
     * The vector's modification count after this iterator's last own edit; a mismatch means the
     * vector changed by another route.
     */
    public int modCount;
    /**
     * Index of the element last returned by next or previous, or -1 before any move and after add
     * or remove; remove and set need it set.
     */
    public int lastIndex;

    public PersistentVectorListIterator(PersistentVector<T> persistentVector, int i) {
        super(i, persistentVector.size, 1);
        this.vector = persistentVector;
        this.modCount = persistentVector.getModCount();
        this.lastIndex = -1;
        resetLeaf();
    }

    public final void checkForComodification() {
        if (this.modCount != this.vector.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    public final void resetLeaf() {
        Object[] objArr = this.vector.root;
        if (objArr == null) {
            this.leaf = null;
            return;
        }
        int i = (this.vector.size - 1) & (-32);
        int i2 = this.index;
        if (i2 > i) {
            i2 = i;
        }
        // Each trie level takes 5 bits of index, so a rootShift of 5 gives height 2 and a
        // rootShift of 10 gives height 3.
        int i3 = (this.vector.rootShift / 5) + 1;
        TrieIterator<? extends T> trieIterator = this.leaf;
        if (trieIterator == null) {
            this.leaf = new TrieIterator<>(objArr, i2, i, i3);
            return;
        }
        // Reuse the existing trie iterator, growing its path only when needed.
        trieIterator.index = i2;
        trieIterator.size = i;
        trieIterator.height = i3;
        if (trieIterator.path.length < i3) {
            trieIterator.path = new Object[i3];
        }
        Object[] path = trieIterator.path;
        int i4 = 0;
        path[0] = objArr;
        // When the cursor sits at the trie's end there is no trie element under it, so the path is
        // filled for the previous index and flagged as the right edge.
        if (i2 == i) {
            i4 = 1;
        }
        trieIterator.isInRightEdge = i4 != 0;
        trieIterator.fillPath(i2 - i4, 1);
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final void add(T t) {
        checkForComodification();
        int i = this.index;
        PersistentVector<T> persistentVector = this.vector;
        // The element goes in at the cursor and the cursor moves past it, so the next call to next
        // returns what followed the insertion point.
        persistentVector.add(i, t);
        this.index++;
        this.size = persistentVector.currentSize();
        this.modCount = persistentVector.getModCount();
        this.lastIndex = -1;
        resetLeaf();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final T next() {
        checkForComodification();
        if (hasNext()) {
            this.lastIndex = this.index;
            TrieIterator<? extends T> trieIterator = this.leaf;
            PersistentVector<T> persistentVector = this.vector;
            if (trieIterator != null) {
                if (trieIterator.hasNext()) {
                    this.index++;
                    return trieIterator.next();
                }
                Object[] tail = persistentVector.tail;
                int i = this.index;
                this.index = i + 1;
                // Past the trie, the tail slot is the cursor minus the trie's count; for example,
                // cursor 66 with a 64-element trie reads tail[2].
                return (T) tail[i - trieIterator.size];
            }
            // A null leaf means the vector has no root, so every element lives in the tail and the
            // cursor indexes it directly.
            Object[] tail2 = persistentVector.tail;
            int i2 = this.index;
            this.index = i2 + 1;
            return (T) tail2[i2];
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final T previous() {
        checkForComodification();
        if (hasPrevious()) {
            this.lastIndex = this.index - 1;
            TrieIterator<? extends T> trieIterator = this.leaf;
            PersistentVector<T> persistentVector = this.vector;
            if (trieIterator == null) {
                Object[] tail = persistentVector.tail;
                int i = this.index - 1;
                this.index = i;
                return (T) tail[i];
            }
            if (this.index <= trieIterator.size) {
                this.index--;
                return trieIterator.previous();
            }
            Object[] tail2 = persistentVector.tail;
            int i2 = this.index - 1;
            this.index = i2;
            return (T) tail2[i2 - trieIterator.size];
        }
        throw new NoSuchElementException();
    }

    @Override // immutablelist.ListIteratorBase, java.util.Iterator, java.util.ListIterator
    public final void remove() {
        checkForComodification();
        if (this.lastIndex != -1) {
            this.vector.removeAt(this.lastIndex);
            int i = this.lastIndex;
            // After next, lastIndex is one below the cursor, so the cursor steps back (index 5
            // with lastIndex 4 becomes 4). After previous the two are equal and the cursor stays.
            if (i < this.index) {
                this.index = i;
            }
            this.size = this.vector.currentSize();
            this.modCount = this.vector.getModCount();
            this.lastIndex = -1;
            resetLeaf();
            return;
        }
        throw new IllegalStateException();
    }

    @Override // java.util.ListIterator
    public final void set(T t) {
        checkForComodification();
        if (this.lastIndex != -1) {
            this.vector.set(this.lastIndex, t);
            // Size and lastIndex are left as they were, so set can be repeated on the same
            // element; the leaf is still rebuilt from the vector's current root.
            this.modCount = this.vector.getModCount();
            resetLeaf();
            return;
        }
        throw new IllegalStateException();
    }
}

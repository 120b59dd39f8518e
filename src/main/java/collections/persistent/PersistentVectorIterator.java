/*
 * Read-only list iterator over a persistent vector stored as a 32-wide trie plus a tail array.
 * Indices below the trie's element count go through a TrieIterator and the rest are read from the
 * tail, while this iterator's own index moves in step with both.
 */
package collections.persistent;

import java.util.NoSuchElementException;

import immutablelist.ListIteratorBase;

public final class PersistentVectorIterator<T> extends ListIteratorBase {
    public final T[] tail;
    public final TrieIterator<T> trie;

    public PersistentVectorIterator(Object[] objArr, T[] tArr, int i, int i2, int i3) {
        super(i, i2, 1);
        this.tail = tArr;
        // Rounds size minus one down to a multiple of 32 to get the trie's element count. For
        // example, size 70 gives 64, so indices 64 to 69 map to tail[0..5]. Start indices past
        // that count are clamped for the trie.
        int i4 = (i2 - 1) & (-32);
        this.trie = new TrieIterator<>(objArr, i > i4 ? i4 : i, i4, i3);
    }

    @Override // java.util.ListIterator
    public final T next() {
        if (hasNext()) {
            if (this.trie.hasNext()) {
                this.index++;
                return this.trie.next();
            }
            T[] tArr = this.tail;
            int i = this.index;
            this.index = i + 1;
            return tArr[i - this.trie.size];
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final T previous() {
        if (hasPrevious()) {
            int i = this.index;
            if (i > this.trie.size) {
                T[] tArr = this.tail;
                int i2 = this.index - 1;
                this.index = i2;
                return tArr[i2 - this.trie.size];
            }
            this.index--;
            return this.trie.previous();
        }
        throw new NoSuchElementException();
    }
}

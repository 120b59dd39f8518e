/*
 * Walks a list stored as a trie of 32-element leaves plus a tail array: indices below the trie's
 * size are read through a TrieIterator, later ones from tail at index minus that size.
 */
package immutablelist

/**
 * Iterates over the full leaves of a trie through a [TrieIterator], then over the [tail] array.
 */
internal class PersistentVectorIterator<T>(
        root: Array<Any?>,
        private val tail: Array<T>,
        index: Int,
        size: Int,
        height: Int
) : ListIteratorBase<T>(index, size) {
    /**
     * Trie size is size - 1 rounded down to a multiple of 32; size 70 gives 64, so tail holds
     * indices 64..69.
     */
    private val trie: TrieIterator<T> = TrieIterator(root, minOf(index, (size - 1) and 0b11111.inv()), ((size - 1) and 0b11111.inv()), height)

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return if (trie.hasNext()) {
            index++
            trie.next()
        } else tail[index++ - trie.size]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return if (index > trie.size) tail[--index - trie.size] else {
            index--
            trie.previous()
        }
    }
}

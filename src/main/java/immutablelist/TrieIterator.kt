package immutablelist

/**
 * Iterates over the leaves of a trie of the given [height], keeping the nodes from the root
 * down to the current leaf in [path].
 */
internal class TrieIterator<E>(
        root: Array<Any?>,
        index: Int,
        size: Int,
        private var height: Int
) : ListIteratorBase<E>(index, size) {
    private var path: Array<Any?> = arrayOfNulls(height)
    /**
     * At index == size there is no leaf for index, so the path is built for the last element,
     * index - 1.
     */
    private var atLeafEnd: Boolean = index == size

    init {
        path[0] = root
        fillPath(index - if (atLeafEnd) 1 else 0, 1)
    }

    private fun currentElement(): E {
        // The low 5 bits select the slot within the 32-element leaf.
        val i = index and 0b11111
        @Suppress("UNCHECKED_CAST")
        return (path[height - 1] as Array<out E>)[i]
    }

    /**
     * Fills the path from [startingPosition] down to the leaf that holds the element at [i].
     */
    private fun fillPath(i: Int, startingPosition: Int) {
        for (pathIndex in startingPosition until height) {
            path[pathIndex] = (path[pathIndex - 1] as Array<out Any?>)[indexSegment(i, (height - pathIndex) * 5)]
        }
    }

    /**
     * Refills the lower levels of the path once the lowest index segments of [index]
     * have wrapped around to [startingPosition].
     */
    private fun climbPath(startingPosition: Int) {
        // Count how many of the lowest index segments equal startingPosition.
        var shift = 0
        // Each lowest segment equal to startingPosition means one more level crossed a node
        // boundary. Index 32 stepping forward stops at shift 5, so only the leaf is refilled.
        while (indexSegment(index, shift) == startingPosition) {
            shift += 5
        }
        if (shift > 0) {
            val endLevel = height - 1 - shift / 5
            fillPath(index, endLevel + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return currentElement().also {
            // Reaching the end leaves the path on the last leaf instead of descending into a leaf
            // that does not exist.
            if (++index == size) atLeafEnd = true
            else {
                // Start with the leftmost position of 0.
                climbPath(0)
            }
        }
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        return if (atLeafEnd) {
            // The path already points at the leaf of size - 1, so no refill is needed.
            atLeafEnd = false
            currentElement()
        } else {
            // Start with the rightmost position of 31.
            climbPath(0b11111)
            currentElement()
        }
    }
}

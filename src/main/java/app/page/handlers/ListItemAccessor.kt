package app.page.handlers

/**
 * Reads the item at the given index from [itemsList] and returns `null`.
 *
 * @property itemsList The list from which items are read.
 */
class ListItemAccessor(
    private val itemsList: ArrayList<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // The read only checks the index: an out-of-range index throws IndexOutOfBoundsException.
        itemsList[index]
        return null
    }
}

/*
 * Turns a bottom-section index into a lazy-list key by passing the index and its element to
 * IndexedLabelFunction. An index outside items throws IndexOutOfBoundsException.
 */
package app.home.products

internal class KeyedItemLookupWithState(
    private val indexer: IndexedLabelFunction,
    private val items: ArrayList<*>
) : Function1<Int, Any> {
    override fun invoke(position: Int): Any {
        return indexer.invoke(position, items[position])
    }

}

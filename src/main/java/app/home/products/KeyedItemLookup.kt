/*
 * Turns a list index into a lazy-list key by passing the index and the element at that index to
 * ProductLabelProvider. An index outside items throws IndexOutOfBoundsException.
 */
package app.home.products

internal class KeyedItemLookup(
    private val headerFactory: ProductLabelProvider,
    private val items: ArrayList<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return headerFactory.invoke(index, items[index])
    }

}

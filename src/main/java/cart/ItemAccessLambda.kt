/*
 * Reads the item at the index, then always returns null.
 */
package cart

class ItemAccessLambda(
    private val items: ArrayList<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

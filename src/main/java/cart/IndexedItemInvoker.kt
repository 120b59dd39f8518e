/*
 * Passes an index and the element stored at that index to itemAction.
 */
package cart

class IndexedItemInvoker(
    private val itemAction: (Int, Any?) -> Any?,
    private val items: ArrayList<Any?>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return itemAction(it, items[it])
    }
}

/*
 * Reads the item at the index, then always returns null.
 */
package app.page.handlers

class ItemAtIndexLambda(private val items: ArrayList<Any?>) : (Int) -> Any? {
    override fun invoke(e: Int): Any? {
        items[e]
        return null
    }
}

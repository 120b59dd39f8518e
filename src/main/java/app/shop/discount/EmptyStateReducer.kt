/*
 * Ignores the list it receives and always returns an empty list.
 */
package app.shop.discount

class EmptyStateReducer : (List<Any?>) -> Any {
    override fun invoke(p1: List<Any?>): Any {
        return emptyList<Nothing>()
    }

}

/*
 * Replaces any list with an empty one, ignoring the input.
 */
package storedetail

class EmptyStateReducer2 : (List<*>) -> List<*> {
    override fun invoke(it: List<*>): List<*> =
        emptyList<Any?>()
}

/*
 * Ignores its input list and always returns an empty list.
 */
package app.product.tab

class EmptyListStateReducer : Function1<List<Any>, List<Any>> {

    override fun invoke(toObject: List<Any>): List<Any> {
        return emptyList()
    }
}

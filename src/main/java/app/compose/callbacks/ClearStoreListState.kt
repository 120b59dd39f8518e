/*
 * Returns an empty list for any input, so applying it clears list state.
 */
package app.compose.callbacks

class ClearStoreListState: Function1<List<Any>, List<Any>> {

    override fun invoke(current: List<Any>): List<Any> {
        return emptyList()
    }
}

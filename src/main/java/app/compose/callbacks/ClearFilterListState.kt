/*
 * Updater that ignores the current list and always returns an empty one.
 */
package app.compose.callbacks

class ClearFilterListState: Function1<List<Any>, List<Any>> {

    override fun invoke(current: List<Any>): List<Any> {
        return emptyList()
    }
}

package app.ui.state

/**
 * A list state update with a loaded page of items: kind 2 appends the page to the list held so far
 * (the next page of a cursor-paged list); any other kind replaces the list with the page.
 */
class ListStateFunction(private val kind: Int, private val items: List<*>) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            2 -> (value as List<*>) + items
            else -> items
        }
    }
}

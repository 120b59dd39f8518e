package app.page.handlers

/**
 * State reducer that replaces the current list with [items].
 */
class ItemListProvider(
    private val items: ArrayList<Any?>
) : (List<*>) -> Any? {
    override operator fun invoke(p1: List<*>): Any? {
        // The incoming list p1 is ignored, so the result is always the same items instance.
        return items
    }
}

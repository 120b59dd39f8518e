/*
 * Ignores the list. Kind 0 returns an empty list, and every other kind returns null.
 */
package app.dialog.filter

class ListReducer(private val kind: Int) : (List<*>) -> Any? {
    override fun invoke(list: List<*>): Any? = when (kind) {
        0 -> emptyList<Any?>()
        else -> null
    }
}

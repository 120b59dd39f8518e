/*
 * Ignores its argument, whatever its type, and returns an empty list.
 */
package app.dialog.filter

class EmptyListReducer2 : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = emptyList<Any?>()
}

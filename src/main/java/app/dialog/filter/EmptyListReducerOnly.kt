/*
 * Returns an empty list for any list argument and ignores its contents.
 */
package app.dialog.filter

class EmptyListReducerOnly : (List<*>) -> Any? {
    override fun invoke(p: List<*>): Any? = emptyList<Any?>()
}

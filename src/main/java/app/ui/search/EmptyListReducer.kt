/*
 * Ignores its input list and always returns an empty list of strings.
 */
package app.ui.search

class EmptyListReducer : (List<Any?>) -> Any {
    override fun invoke(p1: List<Any?>): Any {
        return emptyList<String>()
    }
}

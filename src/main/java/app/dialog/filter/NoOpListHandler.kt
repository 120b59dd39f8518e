/*
 * Ignores its input and always returns an empty list.
 */
package app.dialog.filter

class NoOpListHandler : Function1<List<*>, List<*>> {
    override fun invoke(p1: List<*>) = emptyList<Any>()
}

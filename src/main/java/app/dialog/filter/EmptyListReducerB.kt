/*
 * Discards the given list state and always yields an empty list.
 */
package app.dialog.filter

internal class EmptyListReducerB : Function1<List<Any?>, List<Nothing>> {
    override fun invoke(state: List<Any?>): List<Nothing> = emptyList()
}

/*
 * Maps any list to an empty one, ignoring its contents.
 */
package app.dialog.filter

internal class ClearListReducer : Function1<List<Any>, List<Any>> {
    override fun invoke(list: List<Any>): List<Any> = emptyList()
}

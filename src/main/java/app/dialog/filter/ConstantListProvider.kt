/*
 * List callback that ignores the current list and always returns the list it was constructed with.
 */
package app.dialog.filter

internal class ConstantListProvider(private val items: List<Any?>) : Function1<List<Any?>, List<Any?>> {
  override fun invoke(state: List<Any?>): List<Any?> {
    return this.items
  }
}

/*
 * Returns an empty list for every kind and every input.
 */
package app.dialog.filter

internal class ListStateCallback(val kind: Int) : Function1<List<Any?>, List<Any?>> {
  override fun invoke(state: List<Any?>): List<Any?> {
    when (kind) {
      0 -> {
        return emptyList<Any?>()
      }
      else -> {
        return emptyList<Any?>()
      }
    }
  }
}

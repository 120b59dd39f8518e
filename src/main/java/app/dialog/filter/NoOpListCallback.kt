/*
 * List callback that drops its input and returns an empty list.
 */
package app.dialog.filter

internal class NoOpListCallback : Function1<List<Any?>, List<Any?>> {
  override fun invoke(state: List<Any?>): List<Any?> = emptyList<Any?>()
}

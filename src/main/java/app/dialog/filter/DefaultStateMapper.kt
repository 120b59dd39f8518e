/*
 * Kind 0 casts the input to String and returns an empty string. Other kinds cast it to a List and
 * return an empty list.
 */
package app.dialog.filter

internal class DefaultStateMapper(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        o as String
        return ""
      }
      else -> {
        o as List<*>
        return emptyList<Any?>()
      }
    }
  }
}

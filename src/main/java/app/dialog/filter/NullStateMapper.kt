/*
 * Kind 0 casts the input to a List and returns an empty list. Other kinds cast it to a nullable
 * Result.Error and return null.
 */
package app.dialog.filter

import app.model.Result

internal class NullStateMapper(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        o as List<*>
        return emptyList<Any?>()
      }
      else -> {
        o as Result.Error?
        return null
      }
    }
  }
}

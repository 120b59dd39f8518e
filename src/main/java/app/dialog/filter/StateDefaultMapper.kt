package app.dialog.filter

/**
 * Kind 0 yields ResetLevel.NONE; other kinds yield zero after an Int cast.
 */
internal class StateDefaultMapper(val kind: Int) : Function1<Any?, Any> {
  override fun invoke(o: Any?): Any {
    when (kind) {
      0 -> {
        o as ResetLevel
        return ResetLevel.NONE
      }
      else -> {
        o as Int
        return 0
      }
    }
  }
}

package app.dialog.filter

/**
 * Every input value maps to ResetLevel.NONE.
 */
internal class StateNoneMapper : Function1<ResetLevel, ResetLevel> {
  override fun invoke(o: ResetLevel): ResetLevel {
    return ResetLevel.NONE
  }
}

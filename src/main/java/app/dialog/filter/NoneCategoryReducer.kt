package app.dialog.filter

/**
 * Always resets to NONE, whatever type is passed in.
 */
internal class NoneCategoryReducer : Function1<ResetLevel, ResetLevel> {
    override fun invoke(type: ResetLevel): ResetLevel = ResetLevel.NONE
}

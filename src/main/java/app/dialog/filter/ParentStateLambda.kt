package app.dialog.filter

/**
 * Ignores the current line and always moves to ResetLevel.CATEGORY.
 */
class ParentStateLambda : Function1<ResetLevel, ResetLevel> {
    override fun invoke(parentLine: ResetLevel): ResetLevel {
        return ResetLevel.CATEGORY
    }
}

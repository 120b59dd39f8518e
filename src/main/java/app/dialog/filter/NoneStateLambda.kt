package app.dialog.filter

class NoneStateLambda : Function1<ResetLevel, ResetLevel> {
    /**
     * Ignores the current line and always resets to ResetLevel.NONE.
     */
    override fun invoke(start: ResetLevel): ResetLevel {
        return ResetLevel.NONE
    }
}

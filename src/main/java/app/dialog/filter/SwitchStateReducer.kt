package app.dialog.filter

/** Mode 0 switches the page type to [ResetLevel.ROOT]; any other mode yields null. */
internal class SwitchStateReducer(val mode: Int) : Function1<Any?, Any?> {
    /**
     * The incoming type is never read; only mode decides the result.
     */
    override fun invoke(type: Any?): Any? {
        when (mode) {
            0 -> return ResetLevel.ROOT
            else -> return null
        }
    }
}

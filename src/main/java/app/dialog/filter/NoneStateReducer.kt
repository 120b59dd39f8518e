/*
 * Resets any reset level to NONE, whatever the current value.
 */
package app.dialog.filter

internal class NoneStateReducer : Function1<ResetLevel, ResetLevel> {
    override fun invoke(state: ResetLevel): ResetLevel {
        return ResetLevel.NONE
    }
}

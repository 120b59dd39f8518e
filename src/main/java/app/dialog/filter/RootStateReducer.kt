/*
 * Forces any reset level to ROOT, regardless of incoming state.
 */
package app.dialog.filter

internal class RootStateReducer : Function1<ResetLevel, ResetLevel> {
    override fun invoke(state: ResetLevel): ResetLevel {
        return ResetLevel.ROOT
    }
}

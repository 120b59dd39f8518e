/*
 * Maps any reset level to ResetLevel.ROOT, ignoring its input.
 */
package app.dialog.filter

internal class RootCategoryReducer : Function1<ResetLevel, ResetLevel> {
    override fun invoke(type: ResetLevel): ResetLevel = ResetLevel.ROOT
}

/*
 * Binds one NudgeType to an action, giving a no-argument callback.
 */
package app.compose.filter

import app.dialog.filter.NudgeType

class InvokeWithArgument(
    private val action: (NudgeType) -> Unit,
    private val item: NudgeType,
) : () -> Unit {
    override fun invoke() {
        action(item)
    }

}

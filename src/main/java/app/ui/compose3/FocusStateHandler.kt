/*
 * Callback that copies the Boolean from it.e() into focusedState, writing only when it differs,
 * and clears pendingFocusState whenever focusedState turns true.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState

class FocusStateHandler(
    val focusedState: MutableState<Boolean>,
    val pendingFocusState: MutableState<Boolean>
) : (l1.x_2) -> Unit {
    override operator fun invoke(it: l1.x_2) {
        val focused = this.focusedState
        if (focused.value != it.e()) {
            focused.value = it.e()
            if (focused.value) {
                this.pendingFocusState.value = false
            }
        }
    }
}

/*
 * Handles a FocusState change by passing focusState.e() and source to onChange, then storing that
 * same value in state. onChange always runs before state is updated.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.callbacks3.ActionCallback
import app.dialog.filter.SendBoolStateActionRef

class CheckedChangeListener(
    val onChange: SendBoolStateActionRef,
    val source: ActionCallback,
    val state: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        val hasFocus = focusState.e()
        onChange.invoke(hasFocus, source)
        val isFocused = focusState.e()
        state.value = isFocused
    }
}

/*
 * Turns a toggle event into two updates: it passes the new value and the store to the callback,
 * then copies the value into checkedState.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import app.dialog.filter.SendBoolStateActionRef
import app.ui.drawable.ToggleEvent
import app.compose.filter.ParentSelectAction

/**
 * 토글 값을 callback 에 전달하고 checkedState 에 반영한다.
 *
 * @param callback
 */
class ToggleHandler(
    val callback: SendBoolStateActionRef, val store: ParentSelectAction, val checkedState: MutableState<Boolean?>
) : (ToggleEvent) -> Unit {
    override fun invoke(it: ToggleEvent) {
        callback.invoke(value = it.value, store = store)
        // Assigned after the callback returns.
        checkedState.value = it.value
    }
}

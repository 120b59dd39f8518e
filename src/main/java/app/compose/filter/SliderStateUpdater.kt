/*
 * Focus listener that reports each focus change, together with the list state, to a callback and
 * then stores the focus flag.
 */
package app.compose.filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.dialog.filter.SendBoolStateActionRef

internal class SliderStateUpdater(
    private val onChange: SendBoolStateActionRef,
    private val stateHolder: LazyListState,
    private val valueState: MutableState<Boolean?>
) : (FocusState) -> Unit {
    override fun invoke(value: FocusState) {
        // The callback runs before valueState updates.
        onChange.invoke(value.isFocused, stateHolder)
        valueState.value = value.isFocused
    }
}

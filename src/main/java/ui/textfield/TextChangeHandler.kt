/*
 * Forwards each TextLayoutResult to the caller's handler, then stores it in shared state, which
 * restarts the shortening effect keyed on that state.
 */
package ui.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextChangeHandler(
    private val onValueChange: (TextLayoutResult) -> Unit,
    private val textState: MutableState<TextLayoutResult?>,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(update: TextLayoutResult) {
        onValueChange(update)
        textState.value = update
    }
}

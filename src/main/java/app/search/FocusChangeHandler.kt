/*
 * Focus listener for a search field: on gaining focus it hides the software keyboard, but only in
 * RESULT mode, and then runs the optional focus callback.
 */
package app.search

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

class FocusChangeHandler(
    private val searchMode: SearchType,
    private val keyboardController: SoftwareKeyboardController?,
    private val onFocusAction: (() -> Unit)?
) : (FocusState) -> Unit {

    override fun invoke(_focusState: FocusState) {
        if (_focusState.isFocused) {
            if (searchMode == SearchType.RESULT) {
                keyboardController?.hide()
            }
            onFocusAction?.invoke()
        }
    }
}

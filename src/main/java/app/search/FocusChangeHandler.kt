package app.search

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.search.mode.SearchMode

class FocusChangeHandler(
    private val searchMode: SearchMode,
    private val keyboardController: SoftwareKeyboardController?,
    private val onFocusAction: (() -> Unit)?
) : (FocusState) -> Unit {

    override fun invoke(_focusState: FocusState) {
        // Only gaining focus acts; in RESULT mode the keyboard is hidden before onFocusAction
        // runs.
        if (_focusState.isFocused) {
            if (searchMode == SearchMode.RESULT) {
                keyboardController?.hide()
            }
            onFocusAction?.invoke()
        }
    }
}

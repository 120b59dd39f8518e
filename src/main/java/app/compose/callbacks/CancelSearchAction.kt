package app.compose.callbacks

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The store search's cancel label: hides the keyboard, drops the field's focus and empties the
 * search text (SearchTextChanged with an empty value), so the list shows every store again.
 */
class CancelSearchAction(
    private val onDone: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val viewModel: FilterViewModel,
) : () -> Unit {
    override fun invoke() {
        onDone?.hide()
        focusManager.clearFocus(false)
        viewModel.viewModel.sendEvent(SearchAction.SearchTextChanged(TextFieldValue()))
    }
}

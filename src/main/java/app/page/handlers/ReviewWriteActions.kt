package app.page.handlers

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A tap on the review form outside its inputs: the keyboard closes (when there is one) and the
 * focused input lets go.
 */
class ReviewWriteActions(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}

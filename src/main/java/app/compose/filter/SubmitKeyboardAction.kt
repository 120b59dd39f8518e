package app.compose.filter

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in scope that hides the software keyboard and then clears focus through
 * focusManager. The KeyboardActionScope it receives is ignored.
 */
class SubmitKeyboardAction(val scope: CoroutineScope, val keyboardController: SoftwareKeyboardController, val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        scope.launch {
            keyboardController.hide()
            focusManager.clearFocus()
        }
    }
}

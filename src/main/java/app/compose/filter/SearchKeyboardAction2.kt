/*
 * Keyboard action handler that launches a coroutine in scope; the coroutine hides the software
 * keyboard and then clears focus. The KeyboardActionScope argument is not used.
 */
package app.compose.filter

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchKeyboardAction2(val scope: CoroutineScope, val keyboardController: SoftwareKeyboardController, val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        scope.launch {
            keyboardController.hide()
            focusManager.clearFocus()
        }
    }
}

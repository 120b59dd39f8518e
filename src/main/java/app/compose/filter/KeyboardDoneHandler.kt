/*
 * Serves as a keyboard action callback. Each call launches a coroutine in the given scope, which
 * hides the software keyboard and then clears focus. That work runs after invoke returns, not
 * inline.
 */
package app.compose.filter

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardDoneHandler(
	private val scope: CoroutineScope,
	private val keyboardController: SoftwareKeyboardController,
	private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Hide the keyboard and drop focus once input is done
        scope.launch {
            keyboardController.hide()
            focusManager.clearFocus()
        }
    }
}

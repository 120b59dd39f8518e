/*
 * Handles a keyboard action by launching MessageUtils, built from the keyboard controller and
 * focus manager, as a coroutine in the given scope. The action scope is not used.
 */
package app.compose.filter

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardDoneAction(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        scope.launch(block = MessageUtils(keyboardController, focusManager, null))
    }

}

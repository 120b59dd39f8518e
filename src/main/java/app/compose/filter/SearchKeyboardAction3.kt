/*
 * Keyboard action handler that ignores its KeyboardActionScope and launches a KeyboardActionTask,
 * built from the keyboard controller and focus manager, in the given coroutine scope. It returns
 * without waiting for that task.
 */
package app.compose.filter

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchKeyboardAction3(
    private val scope: CoroutineScope,
    private val keyboard: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        scope.launch(block = KeyboardActionTask(keyboard, focusManager))
    }
}

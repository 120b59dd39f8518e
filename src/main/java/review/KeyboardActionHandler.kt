/*
 * Acts as a keyboard action callback that moves its work into a coroutine: each invocation
 * launches KeyboardDoneCoroutine in scope and passes it the keyboard controller, the FocusManager
 * held as onDone, and the focus requester state.
 */
package review

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardActionHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val onDone: FocusManager,
    private val focusRequester: MutableState<FocusRequester>,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        scope.launch(block = KeyboardDoneCoroutine(keyboardController, onDone, focusRequester))
    }
}

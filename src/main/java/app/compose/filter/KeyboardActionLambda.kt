/*
 * Ignores its argument and starts ClearStateCoroutine with the keyboard controller and focus
 * manager in a new coroutine in scope, returning Unit without waiting for it.
 */
package app.compose.filter

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardActionLambda(
    val scope: CoroutineScope,
    val viewModel: SoftwareKeyboardController,
    val focusManager: FocusManager,
) : (Any?) -> Unit {
    override fun invoke(keyboardActions: Any?) {
        scope.launch { ClearStateCoroutine(viewModel, focusManager) }
        return Unit
    }
}

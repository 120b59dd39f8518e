/*
 * Keyboard-action handler that launches a coroutine in the supplied scope to reset the state
 * through resetStateAlt, handing over the focus manager.
 */
package app.compose.filter

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import app.compose.callbacks.KeyboardActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImeSubmitActions(
    private val scope: CoroutineScope,
    private val state: KeyboardActionCallback,
    private val callback: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The keyboard action returns at once; resetStateAlt runs later in scope.
        scope.launch {
            state.resetStateAlt(callback)
        }
    }
}

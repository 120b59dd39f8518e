/*
 * Keyboard action that hides the soft keyboard, skipped when the controller is null, and then
 * clears focus without forcing it.
 */
package app.compose.callbacks

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class DoneAndUnfocusAction(
    private val onDone: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        onDone?.hide()
        // With force set to false, a focused node that has captured focus keeps it.
        focusManager.clearFocus(false)
    }
}

/*
 * Keyboard action that only hides the soft keyboard and leaves focus where it is. A null
 * controller makes it do nothing.
 */
package app.compose.callbacks

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardDoneAction(
    private val onDone: SoftwareKeyboardController?,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        onDone?.hide()
    }
}

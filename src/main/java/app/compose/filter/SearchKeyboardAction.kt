/*
 * Keyboard action handler that, each time the action fires, launches a PriceRangeCloseCoroutine
 * built from the two held objects in the given coroutine scope.
 */
package app.compose.filter

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import app.platform.KeyboardActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SearchKeyboardAction(
    private val coroutineScope: CoroutineScope,
    private val focusManager: KeyboardActionCallback,
    private val keyboardController: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(receiver: KeyboardActionScope) {
        // A new block is built for every action.
        val block = PriceRangeCloseCoroutine(focusManager, keyboardController)
        coroutineScope.async(block = block)
    }
}

/*
 * Shared no-op layout callback, the default onValueChange, so layouts are ignored.
 */
package ui.textfield

import androidx.compose.ui.text.TextLayoutResult

class IgnoreInputLambda : Function1<TextLayoutResult, Unit> {

    companion object {
        val instance = IgnoreInputLambda()
    }

    override fun invoke(it: TextLayoutResult) {
    }
}

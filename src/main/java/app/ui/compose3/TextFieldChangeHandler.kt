/*
 * Value-change callback that first passes each new TextFieldValue to onValueChange, then gives
 * scope.cut a CallbackRunnable holding onFocusChanged and that same value.
 */
package app.ui.compose3

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.extension.Cutter

class TextFieldChangeHandler(
    val onValueChange: (TextFieldValue) -> Unit,
    val scope: Cutter,
    val onFocusChanged: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override operator fun invoke(it: TextFieldValue) {
        this.onValueChange.invoke(it)
        this.scope.cut(CallbackRunnable(this.onFocusChanged, it))
    }
}

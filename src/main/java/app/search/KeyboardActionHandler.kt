/*
 * Keyboard action listener that sends the text of the TextFieldValue given at construction, plus a
 * fixed label, to the optional submit callback.
 */
package app.search

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.TextFieldValue

class KeyboardActionHandler(
    private val onSubmit: ((String, String) -> Unit)?,
    private val inputState: TextFieldValue
) : (KeyboardActionScope) -> Unit {

    override fun invoke(slot: KeyboardActionScope) {
        onSubmit?.invoke(inputState.text, "직접입력")
    }
}

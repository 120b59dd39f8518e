/*
 * Ignores the current text value and always returns an empty TextFieldValue, clearing the field.
 */
package app.refund2

import androidx.compose.ui.text.input.TextFieldValue

object ResetSendStateAction : (TextFieldValue) -> TextFieldValue {
    override fun invoke(state: TextFieldValue): TextFieldValue {
        return TextFieldValue()
    }
}

/*
 * Adapts a two-argument change handler to a single-value callback by supplying the stored field's
 * position.
 */
package app.passwordpage

import androidx.compose.ui.text.input.TextFieldValue

class PasswordStateCallback(val function: (PasswordFieldPosition, TextFieldValue) -> Unit, val state: PasswordField): (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        function.invoke(state.field, value)
    }
}

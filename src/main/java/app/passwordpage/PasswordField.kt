/*
 * Immutable state of one password input: its position, warning message and editor value.
 */
package app.passwordpage

import androidx.compose.ui.text.input.TextFieldValue

data class PasswordField(
    val field: PasswordFieldPosition,
    val warningText: String,
    val passwordText: TextFieldValue,
)

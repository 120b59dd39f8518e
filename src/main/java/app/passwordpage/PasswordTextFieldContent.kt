/*
 * Composable wrapper that captures a screen, modifier, field state and change handler, and when
 * invoked renders that screen's passwordField with them, so the handler later receives both the
 * field position and the new value.
 */
package app.passwordpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordScreen

class PasswordTextFieldContent(
    val screenState: ChangePasswordScreen,
    val modifier: Modifier,
    val fieldState: PasswordField,
    val onValueChange: (PasswordFieldPosition, TextFieldValue) -> Unit
) {
    @Composable
    operator fun invoke() {
        screenState.passwordField(modifier = modifier, passwordField = fieldState, onValueChange = onValueChange)
    }
}

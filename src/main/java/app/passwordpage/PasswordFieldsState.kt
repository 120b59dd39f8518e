/*
 * Screen state holding the current, new and confirmation password fields, each wrapped in a
 * SavedValueState.
 */
package app.passwordpage

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer

data class PasswordFieldsState(
    val currentPasswordField: SavedValueState<PasswordField>,
    val newPasswordField: SavedValueState<PasswordField>,
    val confirmPasswordField: SavedValueState<PasswordField>
) : StateRenderer, PagerScreenState

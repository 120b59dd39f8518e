/*
 * Reducer that copies the warningText of an UpdateWarningText event into a password field, leaving
 * its text and position as they were.
 */
package app.passwordpage

import app.base.ui.PagerScreenEvent
import kr.co.quavorix.brandi_app.app.page.password_act.PasswordEvent

class NewPasswordSetter(val sendStateSource: PagerScreenEvent) : (PasswordField) -> PasswordField {
    override fun invoke(beforeState: PasswordField): PasswordField {
        val sendState = sendStateSource as PasswordEvent.UpdateWarningText
        return beforeState.copy(warningText = sendState.warningText)
    }
}

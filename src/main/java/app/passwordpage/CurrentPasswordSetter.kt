/*
 * Reducer that copies the text of an UpdatePasswordText event into a password field's
 * passwordText; any other event type fails at the cast.
 */
package app.passwordpage

import app.base.ui.PagerScreenEvent
import kr.co.quavorix.brandi_app.app.page.password_act.PasswordEvent

class CurrentPasswordSetter(val sendStateSource: PagerScreenEvent): (PasswordField) -> PasswordField {
    override fun invoke(beforeState: PasswordField): PasswordField {
        val sendState = sendStateSource as PasswordEvent.UpdatePasswordText
        return beforeState.copy(passwordText = sendState.text)
    }
}

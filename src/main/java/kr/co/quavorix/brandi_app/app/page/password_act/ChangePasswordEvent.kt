/*
 * Events for the password change flow: the change outcome as a success flag, or a toast message.
 */
package kr.co.quavorix.brandi_app.app.page.password_act

import app.base.ui.Tagged

sealed class ChangePasswordEvent : Tagged {
    data class UpdateChangePassword(val isSuccess: Boolean) : ChangePasswordEvent()
    data class ShowToast(val message: String) : ChangePasswordEvent()
}

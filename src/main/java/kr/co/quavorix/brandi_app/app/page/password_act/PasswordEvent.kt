package kr.co.quavorix.brandi_app.app.page.password_act

import app.passwordpage.PasswordFieldPosition
import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagerScreenEvent

/**
 * 비밀번호 탭에서 사용하는 이벤트
 */
sealed class PasswordEvent: PagerScreenEvent {

    /**
     * 에러 메세지 없애기
     */
    data class ClearWaningText(
        val fieldPosition: PasswordFieldPosition
    ): PasswordEvent()

    /**
     * 에러 메세지 변경하기
     */
    data class UpdateWarningText(
        val fieldPosition: PasswordFieldPosition,
        val warningText: String
    ): PasswordEvent()

    /**
     * 비밀번호 입력란 변경하기
     */
    data class UpdatePasswordText(
        val fieldPosition: PasswordFieldPosition,
        val text: TextFieldValue
    ): PasswordEvent()

    /**
     * 비밀번호 변경 요청
     */
    data class RequestChangePassword(
        val currentPassword: String,
        val newPassword: String
    ): PasswordEvent()

}

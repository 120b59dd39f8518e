/*
 * Drives a password-change tab. It holds three password input fields as saved value states,
 * applies UI events to them and sends the change request to the account API. Events arrive through
 * onEvent, where text edits are filtered before they reach a field, warning edits go through
 * setter or clear actions, and a change request launches a coroutine. Each outcome of that request
 * goes back to the screen as effects on eventFlow, and the current-password field is updated when
 * the server rejects the current password. getFieldState maps a field position to the matching
 * field state for every event that names one.
 */
package kr.co.quavorix.brandi_app.app.page.password_act

import app.model.Result
import androidx.lifecycle.viewModelScope
import api2.AccountApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.passwordpage.ClearPasswordAction
import app.passwordpage.CurrentPasswordSetter
import app.passwordpage.MultiActionHandler
import app.passwordpage.NewPasswordSetter
import app.passwordpage.PasswordDisabledFactory
import app.passwordpage.PasswordEnabledFactory
import app.passwordpage.PasswordField
import app.passwordpage.PasswordFieldPosition
import app.passwordpage.PasswordFieldPosition.CONFIRM_PASSWORD
import app.passwordpage.PasswordFieldPosition.CURRENT_PASSWORD
import app.passwordpage.PasswordFieldPosition.NEW_PASSWORD
import app.passwordpage.PasswordFieldsState
import app.base.StringPrefs
import brandi.response.PasswordTokenData
import androidx.compose.ui.text.input.TextFieldValue
import app.tabs.TabViewModel
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState

/** 비밀번호 변경 tab ViewModel (ViewModel 장착: TabViewModel) */
open class ChangePasswordNeedViewModel(
        private val userRepository: AccountApi
) : TabViewModel() {

    override fun onClear() {
        // 더 할일 없음
    }

    override fun isMainMyPage() = true

    /**
     * Each field starts with an empty string and an empty TextFieldValue, tagged with its own
     * position.
     */
    override fun createInitialState(): PagerScreenState = PasswordFieldsState(
        currentPasswordField = createValueState(PasswordField(CURRENT_PASSWORD, "", TextFieldValue())),
        newPasswordField = createValueState(PasswordField(NEW_PASSWORD, "", TextFieldValue())),
        confirmPasswordField = createValueState(PasswordField(CONFIRM_PASSWORD, "", TextFieldValue()))
    )

    override fun onLoad() {
        onVisibilityChanged(false)
    }

    /**
     * The cast assumes currentState holds the PasswordFieldsState built by createInitialState; any
     * other state type would throw ClassCastException when the view model is created.
     */
    val passwordFields = currentState as PasswordFieldsState

    val eventFlow = effectFlow

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is PasswordEvent.UpdatePasswordText -> {
                // The field state is looked up before validation, but it is only updated once the
                // whole text passes both checks below.
                val state = getFieldState(event.fieldPosition)
                // 비밀번호 길이 체크 -> 20자 초과 차단
                event.text.text.forEach {
                    // Each character must match an upper-case letter, a lower-case letter, a digit
                    // or the listed symbol class. The first character that matches none of these
                    // returns from onEvent, so the whole edit is dropped and the field keeps its
                    // old text.
                    if(it.toString().matches("[A-Z]".toRegex())||it.toString().matches("[a-z]".toRegex())||it.toString().matches("[0-9]".toRegex())||it.toString().matches("[\\[\\]₩~!@#\$%^&*()_+`{}|<>?;:\\'\"./,-=]".toRegex())){

                    }else{
                        return
                    }
                }
                // A 20-character text is stored, while a 21-character paste is thrown away
                // entirely rather than cut down.
                if(event.text.text.length <= 20){
                    updateState(state, CurrentPasswordSetter(event))
                }else{
                    return
                }
            }
            is PasswordEvent.UpdateWarningText -> updateState(getFieldState(event.fieldPosition), NewPasswordSetter(event))

            is PasswordEvent.ClearWaningText -> {
                val state = getFieldState(event.fieldPosition)
                updateState(state, ClearPasswordAction())
            }

            is PasswordEvent.RequestChangePassword -> {
                // Both passwords are copied into char arrays before the coroutine starts, so the
                // request uses the values carried by this event.
                val currentPassword = event.currentPassword.toCharArray()
                val newPassword = event.newPassword.toCharArray()
                viewModelScope.launch {
                    userRepository.requestPutUsersSelfPassword(currentPassword, newPassword)
                        .filteredFlow()
                        .collectLatest {
                            when (it) {
                                is Result.Success<*> -> {
                                    // The token is read through nullable steps, so a missing body
                                    // or token skips the save, but the flag below is still
                                    // cleared.
                                    val token = (it.data as PasswordTokenData?)?.data?.brandi_token
                                    if (token != null) {
                                        StringPrefs.savePrefString(sessionLazy.value.prefs, "access_token", token)
                                    }
                                    // commit writes synchronously, so the flag is stored before
                                    // the success effects are sent.
                                    sessionLazy.value.prefs.edit().putBoolean("need_change_password", false).commit()
                                    sendEffect(PasswordEnabledFactory())
                                    sendEffect(ChangePasswordEvent.ShowToast("비밀번호를 변경하였습니다."))
                                }
                                is Result.Error -> {
                                    it.handleServerData("requestPutUsersSelfPassword")
                                    // The disabled effect is sent on every error, before the
                                    // code-specific message is chosen.
                                    sendEffect(PasswordDisabledFactory())

                                    // 현재 비밀번호 확인 필요
                                    if (it.code == "4011") {
                                        sendEffect(ChangePasswordEvent.ShowToast("비밀번호를 확인해주세요"))
                                        // currentPasswordTable 경고 텍스트 업데이트
                                        updateState(passwordFields.currentPasswordField, MultiActionHandler(0, it))
                                    } else  sendEffect(ChangePasswordEvent.ShowToast(it.getMessage()))

                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Get the specific PasswordField state by its PasswordFieldPosition.
     *
     * @param fieldPosition PasswordFieldPosition of specific PasswordField.
     * @return SavedValueState<PasswordField> of the PasswordField.
     */
    fun getFieldState(fieldPosition: PasswordFieldPosition): SavedValueState<PasswordField> {
        // The when covers all three positions with no else branch, so adding a new position value
        // would stop this from compiling until it is handled here.
        return when (fieldPosition) {
            CURRENT_PASSWORD -> passwordFields.currentPasswordField
            NEW_PASSWORD -> passwordFields.newPasswordField
            CONFIRM_PASSWORD -> passwordFields.confirmPasswordField
        }
    }

}

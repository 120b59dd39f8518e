package app.lambdas

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.FindUserData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserInfoType
import market.repository.UserRepositoryImpl
import market.repository.findIdByEmail
import market.repository.findPasswordByEmail
import market.repository.requestEmailCertify
import market.repository.requestEmailCertifyCode

/**
 * The find-ID / find-password by e-mail requests of FindUserByEmailFragment: a code is sent to the
 * address (valueLiveData), the code is checked (eventLiveData, the certification kept for the
 * search), and the search of the certified address answers with the account (statusLiveData).
 * Errors go to errorEvent, which the page reads as findUserResultLiveData.
 */

/** The e-mail requests' repository: AccountApi is bound to UserRepositoryImpl (FeatureModule). */
private val AccountViewModel.userRepository: UserRepositoryImpl
    get() = repository as UserRepositoryImpl

/** The requests' errors with the request's tag, as the page shows them. */
val AccountViewModel.findUserResultLiveData: LiveData<kotlin.Pair<Result.Error, String>>
    get() = errorEvent

/** Sends a certification code to the address. */
fun AccountViewModel.checkEmail(email: String) {
    collectResult(userRepository.requestEmailCertify(email), "getEmailCertify") { valueLiveData.value = it }
}

/** Checks the code sent to the address; a 400 means the code does not match. */
fun AccountViewModel.confirmEmail(email: String, authCode: String) {
    viewModelScope.launch {
        filteredFlow(userRepository.requestEmailCertifyCode(email, authCode)).collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    certification = result.data
                    eventLiveData.value = result.data
                }
                is Result.Error -> handleError(
                    if (result.code == "400") Result.Error(code = "400", message = "인증번호가 일치하지 않습니다.") else result,
                    "getEmailCertifyCode"
                )
            }
        }
    }
}

/**
 * The code request of the password search (forReset). The e-mail page passes no phone number, so
 * the code goes to the address; with a number it goes to the phone (users/verification/phone).
 */
fun AccountViewModel.verifyPhoneNumber(phoneNumber: String, forReset: Boolean, email: String) {
    if (phoneNumber.isEmpty()) {
        checkEmail(email)
    } else {
        collectResult(repository.postUsersVerificationPhone(phoneNumber.replace("-", ""), HashMap()), "postUsersVerificationPhone") {
            valueLiveData.value = it
        }
    }
}

/** Checks the code of the password search; on the e-mail page it was sent to the address. */
fun AccountViewModel.verifySMSCode(code: String, email: String) {
    confirmEmail(email, code)
}

/** The ID search of the certified address (users/find-id?type=email). */
fun AccountViewModel.sendEmailForUserInfo(params: FindUserInfoType) {
    val body = certifiedEmailBody(params.email.orEmpty())
    collectResult(userRepository.findIdByEmail(body), "postUsersFindIdByEmail") { statusLiveData.value = it as FindUserData? }
}

/**
 * The password search of the certified address (users/find-password/verification); a new password
 * and its confirmation go along only when given.
 */
fun AccountViewModel.resetPassword(email: String, password: String, passwordConfirm: String) {
    val body = certifiedEmailBody(email).apply {
        if (password.isNotEmpty()) addProperty("password", password)
        if (passwordConfirm.isNotEmpty()) addProperty("password_confirm", passwordConfirm)
    }
    collectResult(userRepository.findPasswordByEmail(body), "postUsersFindPasswordVerification") {
        statusLiveData.value = it as FindUserData?
    }
}

/** The address and the id of its certification. */
private fun AccountViewModel.certifiedEmailBody(email: String): JsonObject = JsonObject().apply {
    addProperty("email", email)
    certification?.data?.certificationId?.let { addProperty("certification_id", it) }
}

/** Runs the request: its data goes to onSuccess, an error to handleError under tag. */
private fun AccountViewModel.collectResult(flow: Flow<*>, tag: String, onSuccess: (Any?) -> Unit) {
    viewModelScope.launch {
        filteredFlow(flow).collectLatest { result ->
            when (result) {
                is Result.Success<*> -> onSuccess(result.data)
                is Result.Error -> handleError(result, tag)
                else -> Unit
            }
        }
    }
}

package app.lambdas

import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.CertificationData
import brandi.response.FindUserData
import brandi.response.VerificationData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserInfoType

/**
 * The find-ID / find-password by phone requests. The number goes without dashes.
 */

/**
 * Asks for a code to the number (users/verification/phone). The answer also tells which accounts
 * use the number; it is kept for the search and posted to resultLiveData.
 */
fun PhoneAuthViewModel.sendCertifyNumber(phoneNumber: String) {
    viewModelScope.launch {
        filteredFlow(repository.postUsersVerificationPhone(phoneNumber.replace("-", ""), HashMap())).collectLatest { result ->
            when (result) {
                is Result.Success<*> -> {
                    lastVerification = result.data as VerificationData?
                    resultLiveData.value = lastVerification
                }
                is Result.Error -> handleError(result, "postUsersVerificationPhone")
                else -> Unit
            }
        }
    }
}

/** Checks the code sent to the number; a 400 means the code is not valid. */
fun PhoneAuthViewModel.confirmCertifyNumber(phoneNumber: String, certifyCode: String) {
    viewModelScope.launch {
        filteredFlow(repository.getSmsCertifyPhoneNumberCertCode(phoneNumber.replace("-", ""), certifyCode)).collectLatest { result ->
            when (result) {
                is Result.Success<*> -> eventLiveData.value = result.data as CertificationData?
                is Result.Error -> handleError(
                    if (result.code == "400") Result.Error(code = "400", message = "인증번호가 유효하지 않습니다.") else result,
                    "getSmsCertifyPhoneNumberCertCode"
                )
                else -> Unit
            }
        }
    }
}

/**
 * The account found for the verified number, from the accounts the code request named: for an
 * ID search the first of them, for a password search the one whose login name is userName. With
 * none, the result's type is "NONE" (no account), as the found-info page shows it.
 */
fun PhoneAuthViewModel.findUser(type: FindUserInfoType.TYPE, userName: String) {
    val joins = lastVerification?.data?.join?.joinIds.orEmpty()
    val join = when (type) {
        FindUserInfoType.TYPE.ID -> joins.firstOrNull()
        FindUserInfoType.TYPE.PASSWORD -> joins.firstOrNull { it.name == userName }
    }
    val bean = if (join == null) {
        FindUserData.FindUserDataBean(null, null, "NONE", null, null)
    } else {
        FindUserData.FindUserDataBean(join.id, join.name, join.type.id, String(join.password), join.authToken)
    }
    statusLiveData.value = FindUserData(null, bean, null)
}

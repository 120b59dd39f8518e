package app.lambdas

import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.FindUserData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.Event
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.PasswordSendType
import market.repository.UserRepositoryImpl
import market.repository.findIdByVerification
import market.repository.findPasswordByEmail

/**
 * The searches of the name page (FindUserByNameFragment): the found account goes to
 * statusLiveData, the request's progress to eventLiveData, errors to handleError under the
 * request's tag.
 */

/** AccountApi is bound to UserRepositoryImpl (FeatureModule). */
private val VerifyViewModel.userRepository: UserRepositoryImpl
    get() = repository as UserRepositoryImpl

/** The ID search of the identity the certification page verified (users/find-id/verification). */
fun VerifyViewModel.findAccountByPhone(verificationResultId: String) {
    val body = JsonObject().apply { addProperty("verification_result_id", verificationResultId) }
    request(userRepository.findIdByVerification(body), "postUsersFindID_Verification") { data ->
        data?.verificationResultId = verificationResultId
        statusLiveData.value = data
    }
}

/** The password search of the address (users/find-password/verification); sendType says how the new password goes. */
fun VerifyViewModel.findAccountByEmail(email: String, sendType: PasswordSendType) {
    val body = JsonObject().apply {
        addProperty("email", email)
        addProperty("send_type", sendType.value)
    }
    request(userRepository.findPasswordByEmail(body), "postUsersFindPasswordVerification") { statusLiveData.value = it }
}

private fun VerifyViewModel.request(flow: Flow<Result<FindUserData>>, tag: String, onSuccess: (FindUserData?) -> Unit) {
    eventLiveData.value = Event.ProgressBar(true)
    viewModelScope.launch {
        filteredFlow(flow).collectLatest { result ->
            eventLiveData.value = Event.ProgressBar(false)
            when (result) {
                is Result.Success<*> -> onSuccess(result.data as FindUserData?)
                is Result.Error -> handleError(result, tag)
                else -> Unit
            }
        }
    }
}

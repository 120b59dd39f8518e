package kr.co.quavorix.brandi_app.app.page.identity_verification_frag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.AccountApi
import app.model.Result
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.model.RootData
import app.tabs.TabViewModel
import brandi.response.CertificationData
import brandi.response.VerificationData
import com.google.gson.JsonObject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Identity verification before ordering or inviting. The phone number is sent to
 * users/verification/phone, the SMS code is checked with sms/certify/{phone}/{code}, a web
 * verification is read back from users/verification/{id}, and the result is stored with
 * users/self/verification. Every failure goes to errorResult with the name of the call.
 */
class IdentityVerificationViewModel(
    val accountApi: AccountApi,
) : TabViewModel() {

    /** Holds the certify timer of CertifyPhoneView; cleared with the view model. */
    val certifyState = CompositeDisposable()

    val certifyRequestResult = MutableLiveData<VerificationData?>()
    val certifyCompleteResult = MutableLiveData<CertificationData?>()
    val certificationResult = MutableLiveData<Pair<VerificationData, String>>()
    val identityCompleteResult = MutableLiveData<RootData?>()
    val errorResult = MutableLiveData<Pair<Result.Error?, String>>()

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The screen talks to this view model by calls, not by screen events. */
    override fun onEvent(event: PagerScreenEvent) {
    }

    /** The users/verification/phone result, the same live data as certifyRequestResult. */
    val phoneVerificationResult: MutableLiveData<VerificationData?>
        get() = certifyRequestResult

    /** Order matters: callers branch on the ordinal. */
    enum class VerificationState {
        NORMAL,
        ALREADY_JOINED,
        UNREGISTER,
    }

    /**
     * A joined account is ALREADY_JOINED even when joining is unavailable; otherwise an
     * unavailable join is UNREGISTER.
     */
    fun checkUserStatus(data: VerificationData.DataBean): VerificationState =
        if (data.isJoined) {
            VerificationState.ALREADY_JOINED
        } else if (!data.join.available) {
            VerificationState.UNREGISTER
        } else {
            VerificationState.NORMAL
        }

    /** Sends the number without dashes and asks the server to send a code. */
    fun requestCertify(phoneNumber: String) {
        request(
            accountApi.postUsersVerificationPhone(phoneNumber.replace("-", ""), HashMap<String, String>()),
            "postUsersVerificationPhone"
        ) { certifyRequestResult.value = it as VerificationData? }
    }

    /** A 400 from this call means the code is not valid; the screen shows its own message. */
    fun verifyCertification(phoneNumber: String, code: String) {
        request(
            accountApi.getSmsCertifyPhoneNumberCertCode(phoneNumber.replace("-", ""), code),
            "getSmsCertifyPhoneNumberCertCode"
        ) { certifyCompleteResult.value = it as CertificationData? }
    }

    /** Reads the web verification back; the id is passed on with the result. */
    fun verifyResultId(verificationResultId: String) {
        request(
            accountApi.getUsersVerification(verificationResultId, HashMap<String, String>()),
            "getUsersVerification"
        ) { certificationResult.value = Pair(it as VerificationData, verificationResultId) }
    }

    /** Stores a phone certification: the SMS certification id with the certified number. */
    fun verifyResult(sessionKey: String?, phoneNumber: String?) {
        putUsersSelfVerification(sessionKey, phoneNumber)
    }

    /** Stores a web verification by its id; no phone number goes with it. */
    fun requestCode(verificationId: String?) {
        putUsersSelfVerification(verificationId, null)
    }

    private fun putUsersSelfVerification(id: String?, phoneNumber: String?) {
        request(
            accountApi.putUsersSelfVerification(
                JsonObject().apply {
                    addProperty("certification_id", id)
                    phoneNumber?.let { addProperty("telephone", it) }
                },
                HashMap<String, String>()
            ),
            "putUsersSelfVerification"
        ) { identityCompleteResult.value = it as RootData? }
    }

    private fun request(flow: Flow<*>, funcName: String, onSuccess: (Any?) -> Unit) {
        viewModelScope.launch {
            flow.collect {
                when (it) {
                    is Result.Success<*> -> onSuccess(it.data)
                    is Result.Error -> errorResult.value = Pair(it, funcName)
                }
            }
        }
    }

    override fun onCleared() {
        certifyState.clear()
        super.onCleared()
    }
}

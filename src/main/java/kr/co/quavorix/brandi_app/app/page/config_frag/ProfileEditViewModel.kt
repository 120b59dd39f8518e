package kr.co.quavorix.brandi_app.app.page.config_frag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.AccountApi
import api2.RequestFactory
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.model.Result
import app.sns.callbacks.GetUserSelfCoroutine
import app.tabs.TabViewModel
import brandi.response.AuthDuplicateData
import brandi.response.CertificationData
import brandi.response.MyProfileData
import brandi.response.ProfileModifyData
import brandi.response.VerificationData
import com.google.gson.JsonObject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The member's profile edit page. The profile is read from users/self, an e-mail is checked for
 * duplicates before it is kept, the phone number is verified by an SMS code (or by a web identity
 * verification read back by its id), and the edited profile is saved with users/modify. Every
 * failure goes to errorResult with the name of the call.
 */
class ProfileEditViewModel(
    @get:JvmName("accountApi")
    val accountApi: AccountApi,
    val requestFactory: RequestFactory,
) : TabViewModel() {

    /** Holds the certify timer of the phone view; cleared with the view model. */
    val certifyState = CompositeDisposable()

    /**
     * The optional personal-information consent as the member ticked it; kept here so that it
     * survives the view being recreated.
     */
    var isPrivacyAgree = false

    /** The loaded profile (getUserProfile is the call that loads it, hence the JVM name). */
    @get:JvmName("userProfileData")
    val userProfile = MutableLiveData<MyProfileData>()
    val modifyResult = MutableLiveData<ProfileModifyData>()
    val certifyCodeResult = MutableLiveData<VerificationData?>()

    /**
     * A checked code: the number's verification as the code request answered it (member found,
     * own account, withdrawal, name), with the certification id of the code (sent on save as type
     * "1").
     */
    val verifyCodeResult = MutableLiveData<Pair<VerificationData, String>>()

    /** A web identity verification read back, with the id it was read by (sent on save as type "2"). */
    val userCertResult = MutableLiveData<Pair<VerificationData?, String>>()

    /** The certification answer of the verification page, with the id it was asked for. */
    fun getVerificationLiveData(): MutableLiveData<Pair<VerificationData?, String>> = userCertResult

    /** Posted when the e-mail checked is not taken. */
    val emailCheckResult = MutableLiveData<AuthDuplicateData.DataEntity>()

    /** A failed call with the name of the call, as BaseViewModel reports server errors. */
    val errorResult: LiveData<Pair<Result.Error, String>>
        get() = errorEvent

    /** Order matters: callers branch on the ordinal. */
    enum class JoinStatus {
        NORMAL,
        ALREADY_JOINED,
        UNREGISTER,
    }

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The screen talks to this view model by calls, not by screen events. */
    override fun onEvent(event: PagerScreenEvent) {
    }

    /** Loads the profile into userProfile through GetUserSelfCoroutine. */
    fun getUserProfile() {
        viewModelScope.launch { GetUserSelfCoroutine(this@ProfileEditViewModel).run() }
    }

    /** The account requests, as the profile coroutines call them. */
    fun getAccountApi(): AccountApi = accountApi

    /** The loaded profile, as GetUserSelfCoroutine posts it. */
    fun getUserLiveData(): LiveData<MyProfileData> = userProfile

    /**
     * A taken e-mail is reported as error 4007 under "getMembersEmail", like a failed check.
     */
    fun checkEmailValid(email: String) {
        request(requestFactory.checkEmailDuplicate(email), "getMembersEmail") {
            val data = (it as AuthDuplicateData).data
            if (data.isDuplicate) {
                handleError(Result.Error(code = "4007", message = "이미 존재하는 이메일입니다."), "getMembersEmail")
            } else {
                emailCheckResult.value = data
            }
        }
    }

    /** Sends the number without dashes and asks the server to send a code. */
    fun requestCertifyCode(phoneNumber: String, params: HashMap<String, String>) {
        request(
            accountApi.postUsersVerificationPhone(phoneNumber.replace("-", ""), params),
            "postUsersVerificationPhone"
        ) { certifyCodeResult.value = it as VerificationData? }
    }

    /** A 400 from this call means the code is not valid. */
    fun requestVerifyCode(phoneNumber: String, certifyCode: String) {
        request(
            accountApi.getSmsCertifyPhoneNumberCertCode(phoneNumber.replace("-", ""), certifyCode),
            "getSmsCertifyPhoneNumberCertCode"
        ) {
            val data = it as CertificationData
            val verification = certifyCodeResult.value ?: VerificationData(meta = null)
            verifyCodeResult.value = Pair(verification, data.data.certificationId.orEmpty())
        }
    }

    /** Reads a web identity verification back by its id. */
    fun requestUserCertInfo(verificationResultId: String, params: HashMap<String, String>) {
        request(
            accountApi.getUsersVerification(verificationResultId, params),
            "getUsersVerification"
        ) { userCertResult.value = Pair(it as VerificationData?, verificationResultId) }
    }

    /**
     * Saves the profile. Empty optional fields (gender, height, weight, birthday) are left out;
     * certifyType "1" sends an SMS certification id and "2" a web verification id as certifyValue.
     */
    fun modifyProfile(
        userName: String,
        birthday: String,
        sex: String?,
        height: String,
        weight: String,
        email: String,
        mobile: String,
        certifyType: String,
        certifyValue: String,
        photoPath: String?,
        name: String,
    ) {
        val body = JsonObject().apply {
            addProperty("username", userName)
            addProperty("name", name)
            addProperty("email", email)
            addProperty("telephone", mobile)
            if (birthday.isNotEmpty()) addProperty("birthday", birthday)
            sex?.let { addProperty("gender", it) }
            if (height.isNotEmpty()) addProperty("height", height)
            if (weight.isNotEmpty()) addProperty("weight", weight)
            if (certifyType.isNotEmpty()) {
                addProperty("certification_type", certifyType)
                addProperty("certification_id", certifyValue)
            }
            addProperty("is_privacy_optional_collect", isPrivacyAgree)
        }
        request(accountApi.postUsersModify(body, photoPath), "postUsersModify") {
            modifyResult.value = it as ProfileModifyData
        }
    }

    private fun request(flow: Flow<*>, funcName: String, onSuccess: (Any?) -> Unit) {
        viewModelScope.launch {
            flow.filteredFlow().collect {
                when (it) {
                    is Result.Success<*> -> onSuccess(it.data)
                    is Result.Error -> handleError(it, funcName)
                }
            }
        }
    }

    override fun onCleared() {
        certifyState.clear()
        super.onCleared()
    }
}

/*
 * Keeps a user's linked SNS accounts for a settings screen and turns link and unlink actions into
 * repository calls. Each public method launches a coroutine in viewModelScope and collects the
 * repository's flow through filteredFlow. On Result.Success it posts to one of three LiveData
 * fields that the screen observes. On Result.Error it passes the result to handleError, tagged
 * with the name of the call. The private extension at the end packs separate strings into the JSON
 * body that the link request sends.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.AccountApi
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.SnsAccountData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.google.gson.JsonObject
import social.registry.SocialPerson
import app.model.message

class LinkSnsAccountViewModel(
    private val repository: AccountApi,
) : TabViewModel() {

    /**
     * Set with the whole account list after a successful load; the nullable cast lets a null data
     * value through as a null post.
     */
    val usersSnsAccount = MutableLiveData<SnsAccountData>()
    /**
     * Both carry the SnsType that changed, so an observer can tell which provider's row to update;
     * postValue lets them be set from any thread.
     */
    val onSnsOnSuccess = MutableLiveData<LinkSnsAccountFragment.SnsType>()
    val onSnsOffSuccess = MutableLiveData<LinkSnsAccountFragment.SnsType>()

    /**
     * Left empty, so no state is reset here, and loading starts only when loadUsersSnsAccount is
     * called.
     */
    override fun onClear() {

    }

    override fun onLoad() {

    }

    fun loadUsersSnsAccount() {
        viewModelScope.launch {
            repository
                .getUsersSnsAccount()
                .filteredFlow()
                .collectLatest {
                    // collectLatest cancels a still-running block when the flow emits again, so
                    // only the newest result reaches the LiveData.
                    when(it) {
                        is Result.Success<*> -> {
                            usersSnsAccount.postValue(it.data as SnsAccountData?)
                        }
                        is Result.Error -> {
                            handleError(it, "getUsersSnsAccount")
                        }
                    }
                }
        }
    }

    /**
     * Unlinks by the account's id alone; snsAccountItem is not sent to the server and only names
     * the provider in the success signal.
     */
    fun putUsersSnsAccountOff(
        usersSnsAccountData: SnsAccountData.DataBean,
        snsAccountItem: LinkSnsAccountFragment.SnsType,
    ) {
        viewModelScope.launch {
            repository
                .putUsersSnsAccountOff(usersSnsAccountData.id?:"")
                .filteredFlow()
                .collectLatest {
                    when(it) {
                        is Result.Success<*> -> {
                            val msg = JSONObject()
                            msg.put("계정타입", snsAccountItem.platformName)
                            onSnsOffSuccess.postValue(snsAccountItem)
                        }
                        is Result.Error -> {
                            // Builds a new error with the same message and code but with the
                            // account data attached, so handleError can see which account failed
                            // to unlink.
                            handleError(
                                Result.Error(
                                    message = it.message,
                                    code = it.code,
                                    data = usersSnsAccountData
                                ),
                                "putUsersSnsAccountOff"
                            )
                        }
                    }
                }
        }
    }

    fun putUsersSnsAccountOn(
        snsAuth: SocialPerson,
        snsAccountItem: LinkSnsAccountFragment.SnsType,
    ) {
        viewModelScope.launch {
            // Only the provider's type code, the person's ids, email and name are sent, and the
            // name goes in as profile.
            repository
                .putUsersSnsAccountOn(
                    socialLoginTypeCode = snsAccountItem.code,
                    snsId = snsAuth.id,
                    snsCommonId = snsAuth.snsCommonId,
                    emailAddress = snsAuth.email,
                    profile = snsAuth.name
                )
                .filteredFlow()
                .collectLatest {
                    when(it) {
                        is Result.Success -> {
                            when(snsAuth.type) {
                                SocialPerson.SocialLoginType.KAKAO_ID -> {
                                    // Kakao links need nothing more here: the bare read of a tracker client
                                    // that stood here had no effect and names no class of the app
                                }
                                else -> {
                                    // nothing
                                }
                            }

                            // Posted for every provider once the server accepts the link, after
                            // the type switch.
                            onSnsOnSuccess.postValue(snsAccountItem)
                        }
                        is Result.Error -> {
                            handleError(it, "putUsersSnsAccountOn")
                        }
                    }
                }
        }
    }

}

/**
 * The link request's body: the provider's type code, the account's ids as the account list names
 * them (sns_id, sns_common_id), the e-mail and the profile name.
 */
private fun AccountApi.putUsersSnsAccountOn(
    socialLoginTypeCode: String?,
    snsId: String?,
    snsCommonId: String?,
    emailAddress: String?,
    profile: String?,
) = putUsersSnsAccountOn(
    JsonObject().apply {
        // Gson stores a null argument as JsonNull under the key rather than leaving the key out.
        addProperty("type", socialLoginTypeCode)
        addProperty("sns_id", snsId)
        addProperty("sns_common_id", snsCommonId)
        addProperty("email", emailAddress)
        addProperty("profile", profile)
    }
)

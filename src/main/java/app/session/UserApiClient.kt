package app.session

import android.content.Context
import auth.TokenManagerHolder
import com.kakao.sdk.auth.AuthCodeClient
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.user.model.User
import network.KapiClientHolder
import org.json.JSONArray

internal class UserApiClient {

    val api: UserApi

    init {

        api = KapiClientHolder.kapiWithOAuth.value
            .create(UserApi::class.java)
    }

    val tokenManager = TokenManagerHolder.provider.value

    /**
     * Logs in through the KakaoTalk app: the app's authorization code is traded for a token
     * (AccessTokenContinuation), which the callback receives; an error skips the trade.
     */
    fun loginWithKakaoTalk(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        AuthCodeClient.instance.authorizeWithKakaoTalk(context) { code, error ->
            if (error != null) callback(null, error)
            else AccessTokenContinuation(callback, KakaoSdk.appKey)(code, null)
        }
    }

    /**
     * Logs in on the Kakao account page, then trades the code for a token as loginWithKakaoTalk does.
     */
    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        AuthCodeClient.instance.authorizeWithKakaoAccount(context) { code, error ->
            if (error != null) callback(null, error)
            else AccessTokenContinuation(callback, KakaoSdk.appKey)(code, null)
        }
    }

    /**
     * Logs the user out of Kakao. The stored token is dropped whatever the answer, then the
     * callback gets the request's error, or null.
     */
    fun logout(callback: (error: Throwable?) -> Unit) {
        api.logout().enqueue(ClearCacheCallback(this, callback))
    }

    /**
     * Requests the logged-in user's profile. properties names the property keys to read; null
     * reads every key the user agreed to share.
     */
    fun me(
        secureReSource: Boolean = true,
        properties: List<String>? = null,
        callback: (user: User?, error: Throwable?) -> Unit,
    ) {
        api.me(secureReSource, properties?.let { JSONArray(it).toString() })
            .enqueue(object : ApiCallback<User>() {
                override fun onComplete(result: User?, error: Throwable?) {
                    callback(result, error)
                }
            })
    }


    companion object {

        /**
         * Created once on first access; the default lazy mode synchronises that creation.
         */
        val instance: UserApiClient by lazy { UserApiClient() }

    }
}

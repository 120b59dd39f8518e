package social.login

import android.app.Activity
import android.content.Intent
import app.session.UserApiClient
import com.kakao.sdk.auth.model.OAuthToken
import social.registry.SocialPerson

/**
 * Kakao provider. The login runs through the Kakao user client's callbacks, not through
 * onActivityResult, and the profile, terms and user info fill socialPerson as they arrive.
 */
class KakaoLoginHandler(val activity: Activity) : SocialLoginHandler() {

    @JvmField
    var socialPerson: SocialPerson = SocialPerson(SocialPerson.SocialLoginType.KAKAO_ID)

    override fun getLoginResult(): SocialPerson = socialPerson

    override fun getProvider(): SocialPerson.SocialLoginType = SocialPerson.SocialLoginType.KAKAO_ID

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    }

    /**
     * Logs in through the KakaoTalk app; KakaoIdTokenCallback retries with the account login or
     * ends the flow with the error.
     */
    @Suppress("UNCHECKED_CAST")
    fun loginWithKakaoTalk() {
        UserApiClient.instance.loginWithKakaoTalk(
            activity,
            callback = KakaoIdTokenCallback(this) as (OAuthToken?, Throwable?) -> Unit
        )
    }

    /**
     * Logs in with the Kakao account page.
     */
    @Suppress("UNCHECKED_CAST")
    fun loginWithKakaoAccount() {
        UserApiClient.instance.loginWithKakaoAccount(
            activity,
            callback = KakaoIdTokenCallback(this) as (OAuthToken?, Throwable?) -> Unit
        )
    }
}

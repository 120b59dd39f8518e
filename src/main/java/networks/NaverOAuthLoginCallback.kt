package networks

import com.navercorp.nid.oauth.OAuthLoginCallback
import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginFragment
import logging.AppLogger
import social.login.NaverLoginHandler
import social.registry.SocialPerson

/**
 * The callback given to NaverIdLoginSDK.authenticate. The login's result itself comes through the
 * fragment's activity-result launcher (NaverLoginCallback), which requests the profile; here a
 * failure or an error ends the flow on the fragment with the SDK's message.
 */
class NaverOAuthLoginCallback(
    private val fragment: SocialLoginFragment,
    private val handler: NaverLoginHandler,
) : OAuthLoginCallback {
    override fun onSuccess() {
        AppLogger.d("NaverIdNetwork authenticated")
    }

    override fun onFailure(httpStatus: Int, message: String) {
        AppLogger.e("NaverIdNetwork failure : $httpStatus $message")
        fragment.finishWithError(SocialPerson.SocialLoginType.NAVER_ID, message)
    }

    override fun onError(errorCode: Int, message: String) {
        AppLogger.e("NaverIdNetwork error : $errorCode $message")
        fragment.finishWithError(SocialPerson.SocialLoginType.NAVER_ID, message)
    }
}

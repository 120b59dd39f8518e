/*
 * Handles the Kakao service-terms response during social login. On error, it logs the error and
 * ends the login fragment with a Kakao error. Otherwise, it marks the agreed terms on the
 * handler's SocialPerson and then requests the user profile with KakaoUserInfoCallback.
 */
package app.ui.search

import app.session.UserApiClient
import com.kakao.sdk.user.model.ServiceTerms
import com.kakao.sdk.user.model.UserServiceTerms
import social.login.KakaoLoginHandler
import social.login.KakaoUserInfoCallback
import social.registry.SocialPerson
import logging.AppLogger

class KakaoServiceTermsHandler(
    private val handler: KakaoLoginHandler,
) : (UserServiceTerms?, Throwable?) -> Unit {
    override fun invoke(serviceTerms: UserServiceTerms?, error: Throwable?) {
        if (error != null) {
            AppLogger.log(
                error,
                "KAKAO_API serviceTerms: " + error.message
            )
            handler.fragment?.finishWithError(
                SocialPerson.SocialLoginType.KAKAO_ID,
                error.message
            )
            // Returning here skips the profile request, so login does not go past a terms failure.
            return
        }
        // Flag each agreed term on the social person, then request the user profile
        val termsList: List<ServiceTerms>? = serviceTerms?.allowedServiceTerms
        // Null terms or a null list set no flags but still reach the profile request. Flags are
        // only set to true here, and unmatched tags are ignored.
        termsList?.forEach { service ->
            val socialPerson: SocialPerson = handler.socialPerson
            if (service.tag == "privacypolicy_birth") socialPerson.birthPrivacy = true
            if (service.tag == "marketing") socialPerson.marketing = true
            if (service.tag == "marketing_sms") socialPerson.marketingSms = true
            if (service.tag == "marketing_email") socialPerson.marketingEmail = true
            if (service.tag == "termsofservice") socialPerson.termsOfService = true
            if (service.tag == "privacypolicy") socialPerson.privacyPolicy = true
        }
        UserApiClient.instance.me(callback = KakaoUserInfoCallback(handler))
    }
}

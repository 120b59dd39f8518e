package social.login

import com.kakao.sdk.user.model.User
import logging.AppLogger
import social.registry.SocialPerson

/**
 * Last step of the Kakao login: the user's profile fills the handler's socialPerson (whose terms
 * flags KakaoServiceTermsHandler set before), then the fragment finishes with it. An error, or a
 * user without an id, finishes the login as failed.
 */
class KakaoUserInfoCallback(
    private val handler: KakaoLoginHandler,
) : (User?, Throwable?) -> Unit {
    override fun invoke(user: User?, error: Throwable?) {
        val id = user?.id
        if (error != null || id == null) {
            AppLogger.e(error, "KAKAO_API me: " + error?.message)
            handler.fragment?.finishWithError(SocialPerson.SocialLoginType.KAKAO_ID, error?.message)
            return
        }
        val account = user.kakaoAccount
        val socialPerson = handler.socialPerson
        // Like the Google login, the provider's user id serves as both id and idToken.
        socialPerson.id = id.toString()
        socialPerson.idToken = id.toString()
        socialPerson.name = account?.name ?: account?.profile?.nickname
        socialPerson.email = account?.email
        socialPerson.mobile = account?.phoneNumber
        socialPerson.gender = account?.gender
        socialPerson.profileImageUrl = account?.profile?.profileImageUrl
        // SocialPerson keeps yyyy-MM-dd; Kakao gives the year and the MMdd day apart.
        val birthyear = account?.birthyear
        val birthday = account?.birthday
        if (birthyear != null && birthday != null && birthday.length == 4) {
            socialPerson.birthday = birthyear + "-" + birthday.substring(0, 2) + "-" + birthday.substring(2)
        }
        handler.fragment?.finishWithResult(SocialPerson.SocialLoginType.KAKAO_ID)
    }
}

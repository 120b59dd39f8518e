package social.login

import android.app.Activity
import android.content.Intent
import com.navercorp.nid.oauth.NidOAuthLogin
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse
import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginFragment
import logging.AppLogger
import social.registry.SocialPerson

/**
 * Naver provider. The login runs through the Naver SDK and the fragment's activity-result
 * launcher (NaverLoginCallback), not through onActivityResult; requestProfile then fills
 * socialPerson from Naver's profile and finishes the fragment.
 */
class NaverLoginHandler(
    @JvmField val hostActivity: Activity,
    fragment: SocialLoginFragment,
) : SocialLoginHandler() {

    // The app's Naver client registration, given to NaverIdLoginSDK.initialize; the values are
    // placeholders, as the Apple login's service id is.
    @JvmField
    val clientId: String = "YOUR_NAVER_CLIENT_ID"

    @JvmField
    val clientSecret: String = "YOUR_NAVER_CLIENT_SECRET"

    /** The app's name as Naver's login screen shows it: the host activity's application label. */
    @JvmField
    val clientName: String = hostActivity.applicationInfo.loadLabel(hostActivity.packageManager).toString()

    @JvmField
    var socialPerson: SocialPerson = SocialPerson(SocialPerson.SocialLoginType.NAVER_ID)

    init {
        this.fragment = fragment
    }

    override fun getLoginResult(): SocialPerson = socialPerson

    override fun getProvider(): SocialPerson.SocialLoginType = SocialPerson.SocialLoginType.NAVER_ID

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    }

    /**
     * Reads the logged-in user's Naver profile into socialPerson, then finishes the fragment with
     * it; a failed request, or a profile without an id, finishes the login as failed.
     */
    fun requestProfile() {
        NidOAuthLogin().callProfileApi(object : NidProfileCallback<NidProfileResponse> {
            override fun onSuccess(result: NidProfileResponse) {
                val profile = result.profile
                val id = profile?.id
                if (id == null) {
                    fragment?.finishWithError(SocialPerson.SocialLoginType.NAVER_ID, result.message)
                    return
                }
                // Like the Google login, the provider's user id serves as both id and idToken.
                socialPerson.id = id
                socialPerson.idToken = id
                socialPerson.name = profile.name ?: profile.nickname
                socialPerson.email = profile.email
                socialPerson.mobile = profile.mobile
                socialPerson.gender = profile.gender
                socialPerson.profileImageUrl = profile.profileImage
                // SocialPerson keeps yyyy-MM-dd; Naver gives the year and the MM-dd day apart.
                val birthYear = profile.birthYear
                val birthday = profile.birthday
                if (birthYear != null && birthday != null) {
                    socialPerson.birthday = "$birthYear-$birthday"
                }
                fragment?.finishWithResult(SocialPerson.SocialLoginType.NAVER_ID)
            }

            override fun onFailure(httpStatus: Int, message: String) {
                AppLogger.e("NaverIdNetwork profile failure : $httpStatus $message")
                fragment?.finishWithError(SocialPerson.SocialLoginType.NAVER_ID, message)
            }

            override fun onError(errorCode: Int, message: String) {
                AppLogger.e("NaverIdNetwork profile error : $errorCode $message")
                fragment?.finishWithError(SocialPerson.SocialLoginType.NAVER_ID, message)
            }
        })
    }
}

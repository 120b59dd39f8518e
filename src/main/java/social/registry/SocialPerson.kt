package social.registry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user's profile as a social login provider returned it, with the terms the user agreed to there.
 * LoginWebFragment posts it to the member web page; AppLoginManager carries it to IntroFragment.
 */
@Parcelize
data class SocialPerson(
    @JvmField var type: SocialLoginType,
    @JvmField var id: String? = null,
    @JvmField var name: String? = null,
    @JvmField var email: String? = null,
    @JvmField var mobile: String? = null,
    /** yyyy-MM-dd; LoginWebFragment reads the year, month and day from it by position. */
    @JvmField var birthday: String? = null,
    @JvmField var gender: String? = null,
    @JvmField var profileImageUrl: String? = null,
    @JvmField var idToken: String? = null,
    @JvmField var secondServiceId: String? = null,
    @JvmField var thirdServiceId: String? = null,
    @JvmField var fourthServiceId: String? = null,
    @JvmField var termsOfService: Boolean = false,
    @JvmField var privacyPolicy: Boolean = false,
    @JvmField var birthPrivacy: Boolean = false,
    @JvmField var marketing: Boolean = false,
    @JvmField var agreements: List<String> = emptyList(),
    @JvmField var marketingEmail: Boolean = false,
    @JvmField var marketingSms: Boolean = false,
    @JvmField var groupUserToken: String = "",
) : Parcelable {

    /**
     * The member's ids at the group's services (id, then the second to fourth service ids), each
     * followed by a comma, e.g. "x,y,", as LoginWebFragment sends them under snsCommonId; null or
     * empty ids are left out.
     */
    val snsCommonId: String
        get() = listOf(id, secondServiceId, thirdServiceId, fourthServiceId)
            .filterNot { it.isNullOrEmpty() }
            .joinToString("") { "$it," }

    /**
     * The ordinal is the login type code the app stores as "sns_login_type" (0 email, 1 facebook,
     * 2 google, 3 apple, 4 kakao, 5 naver), and LoginWebFragment picks the extra fields by it.
     * sns is the name the member web page and its bridge use for the provider.
     */
    enum class SocialLoginType(val label: String, val sns: String) {
        EMAIL("이메일", "email"),
        FACE_BOOK("페이스북", "facebook"),
        GOOGLE("구글", "google"),
        APPLE_ID("애플", "apple"),
        KAKAO_ID("카카오", "kakao"),
        NAVER_ID("네이버", "naver"),
    }
}

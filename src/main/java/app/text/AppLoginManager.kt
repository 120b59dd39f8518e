package app.text

import analytics.payback.NavItem
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import social.registry.SocialPerson
import tracker.TrackerType

/**
 * Carries the login flow's state between DummyActivity, IntroActivity, LoginActivity and
 * MainActivity as the intent extra "appLoginManager".
 */
@Parcelize
class AppLoginManager @JvmOverloads constructor(
    var loginMode: Mode,
    /** The first screen MainActivity opens; null keeps the default tab. */
    var landingType: TrackerType? = null,
    /** The screen that asked for the login, where the flow returns afterwards. */
    var navItem: NavItem? = null,
    var tag: String? = null,
    var loginId: String? = null,
    /** Set when a dormant account was reactivated by this login, so a notice is shown once. */
    var needsActivationMessage: Boolean = false,
    /** The social account of this login; IntroFragment names its type when an account was linked. */
    var socialPerson: SocialPerson = SocialPerson(SocialPerson.SocialLoginType.EMAIL),
) : Parcelable {

    /**
     * The ordinal picks the first member page in LoginWebFragment: 1 the member home, 2 the
     * ID/password login, 3 the ID search.
     */
    enum class Mode {
        INTRO,
        LOGIN,
        ID_PW_LOGIN,
        FIND_ID,
        SOCIAL_CALLBACK,
    }
}

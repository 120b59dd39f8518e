package kr.co.quavorix.brandi_app.app.page.login_act.find_user

import analytics.payback.NavItem
import android.os.Parcelable
import brandi.response.FindUserData
import kotlinx.parcelize.Parcelize

/**
 * What the find-ID / find-password screens carry from one step to the next: which search it is,
 * the page the user came from, what was typed, and the account the server found.
 */
@Parcelize
class FindUserInfoType(
    var type: TYPE? = null,
    var enterTrackerType: NavItem? = null,
    var name: String? = null,
    var email: String? = null,
    var userData: FindUserData.FindUserDataBean? = null,
) : Parcelable {

    /** The search the screens run: the account ID, or a new password. */
    enum class TYPE {
        ID,
        PASSWORD,
    }

    /** Keeps the account from the server's answer for the found-info screen. */
    fun setData(data: FindUserData) {
        userData = data.data
    }
}

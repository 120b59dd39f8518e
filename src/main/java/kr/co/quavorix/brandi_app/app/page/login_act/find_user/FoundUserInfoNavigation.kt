package kr.co.quavorix.brandi_app.app.page.login_act.find_user

import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R

/** The found-info page's buttons (FoundUserInfoFragment). */

/** Back to the member web page, where the user signs in or signs up. */
internal fun FoundUserInfoFragment.signUpNavigate() {
    activity?.onBackPressed()
}

/** From the login's ID search to the password search by phone, in place of this page. */
internal fun FoundUserInfoFragment.loginNavigate() {
    activity?.onBackPressed()
    pushFragment(NavigationAction(R.id.action_global_findUserByPhoneFragment, BundleWriter().apply {
        putSerializable("type", FindUserInfoType.TYPE.PASSWORD)
        putObject("enterTrackerType", pageTrackerType)
    }, NavigationAction.defaultOptions))
}

/** To the profile page that opened the search. */
internal fun FoundUserInfoFragment.gotoProfileFragment() {
    pushFragment(NavigationAction(R.id.action_global_profileEditFragment))
}

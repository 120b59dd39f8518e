/*
 * Leaves the current find-user screen and opens the find-by-phone destination. The fragment's type
 * and enterTrackerType go along as arguments, with the default navigation options.
 */
package app.lambdas

import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByNameFragment

internal class NavigateToPhoneFindAction(
    private val fragment: FindUserByNameFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            activity?.onBackPressed()

            val userType = type

            val args = BundleWriter()
            args.putSerializable("type", userType)
            args.putObject("enterTrackerType", enterTrackerType)
            pushFragment(
                NavigationAction(R.id.action_global_findUserByPhoneFragment, args, NavigationAction.defaultOptions)
            )
        }
    }
}

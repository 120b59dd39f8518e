/*
 * Holds two no-argument callbacks, chosen by kind; unlike the other handlers here, target comes
 * before kind. Kind 0 acts only when the found user's type is "B": it presses back and opens the
 * phone-based find-user page in PASSWORD mode, carrying pageTrackerType. Any other kind returns
 * the wrapped pbSellerId argument.
 */
package app.lambdas

import app.argument.ArgumentWrapper
import app.base2.BaseFragment
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserInfo
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FoundUserInfoFragment
import kr.co.quavorix.brandi_app.app.page.payback.splash.PbSplashFragment

class FoundUserNavigator(val target: BaseFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            
            0 -> {
                val _this = target as FoundUserInfoFragment
                // A null bean makes the comparison false, so nothing happens and only Unit is
                // returned.
                if (_this.findUserInfoType.bean?.type == "B") {
                   _this.activity?.onBackPressed()
                   _this.pushFragment(NavigationAction(R.id.action_global_findUserByPhoneFragment, BundleWriter().apply { putSerializable("type", FindUserInfo.FindType.PASSWORD); putParcelable("enterTrackerType", _this.pageTrackerType); }, NavigationAction.DEFAULT_ANIMATION))
               }
                Unit
            }
            else -> {
                val _this = target as PbSplashFragment
                // requireArguments throws if the fragment has no arguments; a missing pbSellerId
                // key passes null to wrap.
                ArgumentWrapper.wrap(_this.requireArguments().getString("pbSellerId"))
            }
        }
    }
}

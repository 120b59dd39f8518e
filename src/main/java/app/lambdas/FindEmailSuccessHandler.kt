/*
 * Runs one of two callbacks, chosen by kind. Kind 0 records a FindUserData result on the email
 * fragment, presses back and navigates to the found-user-info destination, passing
 * findUserInfoType as a parcelable. Any other kind returns its ProductFilter target unchanged.
 */
package app.lambdas

import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.filter.ProductFilter
import brandi.response.FindUserData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment

class FindEmailSuccessHandler(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            
            0 -> {
                val _this = target as FindUserByEmailFragment
                // A non-null cast, so a null result throws here before progress is hidden.
                val data = p1 as FindUserData
                _this.hideProgress()
                // This must run before the bundle is built, because the parcelable written below
                // is this same findUserInfoType object.
                _this.findUserInfoType.setData(data)
                _this.activity?.onBackPressed()
                _this.pushFragment(NavigationAction(R.id.action_global_foundUserInfoFragment, BundleWriter().apply { putParcelable("findUserInfoType", _this.findUserInfoType) }))
                Unit
            }
            else -> {
                // sendState lambda: the new state is the captured one
                val _this = target as ProductFilter
                _this
            }
        }
    }
}

/*
 * A one-argument callback picked by kind. Kind 0 takes a FindUserData result, stores it in the
 * fragment's find type, leaves the screen and opens found-user-info with that find type, then
 * returns Unit. Other kinds cast the argument to String and return the product filter's built
 * state.
 */
package app.lambdas

import app.base2.NavigationAction
import app.bundle.BundleWriter
import brandi.response.FindUserData
import app.filter.ProductFilter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByNameFragment

internal class FragmentResultHandler(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val fragment = target as FindUserByNameFragment
                val res = p1 as FindUserData

                with(fragment) {
                    // Progress is hidden before navigating so it does not stay visible when the
                    // found-user-info screen opens.
                    hideProgress()

                    findUserInfoType.setData(res)
                    activity?.onBackPressed()
                    val findType = findUserInfoType

                    val args = BundleWriter()
                    args.putSerializable("findUserInfoType", findType)
                    pushFragment(NavigationAction(R.id.action_global_foundUserInfoFragment, args))
                }
                Unit
            }
            else -> {
                val productFilter = target as ProductFilter
                val receivedType = p1 as String

                productFilter.buildState()
            }
        }
    }
}

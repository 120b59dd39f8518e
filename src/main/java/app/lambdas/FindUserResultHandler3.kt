/*
 * A single result callback whose behavior is chosen by kind. Kind 0 finishes a find-user-by-phone
 * lookup on a fragment and opens the found-user screen, while any other value builds a fresh
 * orderer form state from stored orderer info. Both target and arg are cast to the types their
 * branch expects, so a mismatched kind throws ClassCastException.
 */
package app.lambdas

import app.bundle.BundleWriter
import app.base2.NavigationAction
import brandi.response.DeliveryBeans
import brandi.response.FindUserData
import app.order.compose2.OrdererInfoState
import app.order.compose2.TimerStatus
import androidx.compose.ui.text.input.TextFieldValue
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment

class FindUserResultHandler3(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as FindUserByPhoneFragment
                arg as FindUserData
                fragment.hideProgress()
                // The lookup result is copied into infoArgs before the back press, and infoArgs is
                // read again afterwards, so the same object travels in the bundle under
                // findUserInfoType.
                fragment.infoArgs?.setData(arg)
                fragment.activity?.onBackPressed()
                val infoArgs = fragment.infoArgs
                fragment.pushFragment(
                    NavigationAction(
                        R.id.action_global_foundUserInfoFragment,
                        BundleWriter().apply { putParcelable("findUserInfoType", infoArgs) }
                    )
                )
                return Unit
            }
            else -> {
                val ordererInfo = target as DeliveryBeans.DataEntity.OrdererInfo
                arg as OrdererInfoState
                // A missing name, phone or email becomes an empty field, and the guest
                // verification timer starts at NONE.
                return OrdererInfoState(
                    ordererName = TextFieldValue(text = ordererInfo.name.orEmpty()),
                    ordererPhoneNumber = TextFieldValue(text = ordererInfo.phone.orEmpty()),
                    ordererEmail = TextFieldValue(text = ordererInfo.email.orEmpty()),
                    guestVerificationState = TimerStatus.NONE
                )
            }
        }
    }
}

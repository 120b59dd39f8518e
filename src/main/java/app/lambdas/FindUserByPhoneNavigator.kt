/*
 * Dispatches one of two no-argument actions chosen by kind. Kind 0 leaves the phone-lookup screen
 * and opens the name-lookup screen with the same type and enterTrackerType. Any other kind
 * forwards to a request holder's click listener.
 */
package app.lambdas

import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import app.epoxy.RequestModifyEpoxyModel
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment
import app.base2.NavigationAction

// 0 -> kotlin.jvm.functions.Function0<kotlin.Unit>
// 1 -> kotlin.jvm.functions.Function0<kotlin.Unit>
class FindUserByPhoneNavigator(
  val kind: Int,
  val target: Any
) : Function0<Unit> {
  override operator fun invoke(): Unit = when (kind) {
    0 -> {
      val fragment = target as FindUserByPhoneFragment
      fragment.activity?.onBackPressed()
      val type = fragment.type
      val enterTrackerType = fragment.enterTrackerType
      val bundle = BundleWriter()
      bundle.putSerializable("type", type)
      bundle.putObject("enterTrackerType", enterTrackerType)
      fragment.pushFragment(
        NavigationAction(R.id.action_global_findUserByNameFragment, bundle, NavigationAction.defaultOptions)
      )
    }
    else -> {
      (target as RequestModifyEpoxyModel.RequestModifyHolder).clickListener?.invoke()
      // The safe call yields Unit?, so this explicit Unit keeps the branch's type as the Unit that
      // invoke declares.
      Unit
    }
  }
}

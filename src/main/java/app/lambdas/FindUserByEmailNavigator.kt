package app.lambdas

import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import app.epoxy.DeliveryRequestHeaderModel
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment
import app.base2.NavigationAction

// 0 -> kotlin.jvm.functions.Function0<kotlin.Unit>
// 1 -> kotlin.jvm.functions.Function0<kotlin.Unit>
class FindUserByEmailNavigator(
  val kind: Int,
  val target: Any
) : Function0<Unit> {
  /**
   * Kind 0 casts target to FindUserByPhoneFragment and opens the email lookup. Any other kind
   * casts it to HeaderHolder.
   */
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
        NavigationAction(R.id.action_global_findUserByEmailFragment, bundle, NavigationAction.defaultOptions)
      )
    }
    else -> {
      val holder = target as DeliveryRequestHeaderModel.HeaderHolder
      val message = holder.option?.code
      val listener = holder.controller
      // Notifies only when the row's request differs from the one the user has selected; the
      // listener gets the row's whole request option with the current selection.
      if (message != null && listener != null && holder.selectedValue != message) {
        listener.onClickValue(holder.option, holder.selectedValue)
      }
      Unit
    }
  }
}

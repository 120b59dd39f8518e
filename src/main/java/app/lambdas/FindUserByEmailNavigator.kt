package app.lambdas

import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import app.epoxy.DeliveryRequestHeaderModel
import app.navigation.UiEvent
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
      // Dismiss is sent before the checks, so it fires even when the listener is not called.
      UiEvent.Dismiss.postEvent()
      val message = holder.deliveryRequest?.message
      val listener = holder.onRequestChanged
      // Notifies only when the request changed from the selected one
      if (!arrayOf<Any?>(message, listener).contains(null)) {
        val checkedMessage = message!!
        val checkedListener = listener!!
        // Needs both message and listener non-null. The listener gets the whole deliveryRequest,
        // not just the message.
        if (holder.selectedMessage != checkedMessage) {
          checkedListener.invoke(holder.deliveryRequest)
        }
      }
      Unit
    }
  }
}

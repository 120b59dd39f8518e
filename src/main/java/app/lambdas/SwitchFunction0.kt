/*
 * Packs four no-argument callbacks into one class selected by kind. Kind 0 swaps the email-lookup
 * screen for the phone-lookup screen. Kind 1 fires a no-item holder's listener, kind 2 refreshes a
 * FastPayAdapter's controller, and the rest dismiss a dialog.
 */
package app.lambdas

import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import dialog.AppDialogFragment
import app.epoxy.NoItemModel
import shop.ui.FastPayAdapter
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment
import app.base2.NavigationAction

// 0 -> Function0<Unit>
// 1 -> Function0<Unit>
// 2 -> Function0<Unit>
// 3 -> Function0<Unit>
class SwitchFunction0(val kind: Int, val target: Any) : Function0<Unit> {
  /**
   * kind is never range-checked: any value other than 0 to 2 takes the dialog branch, and a target
   * of the wrong type throws ClassCastException.
   */
  override operator fun invoke(): Unit = when (kind) {
    0 -> {
      val fragment = target as FindUserByEmailFragment
      fragment.activity?.onBackPressed()
      val type = fragment.type
      val enterTrackerType = fragment.enterTrackerType
      val bundle = BundleWriter()
      bundle.putEnum("type", type)
      bundle.putObject("enterTrackerType", enterTrackerType)
      fragment.pushFragment(
        NavigationAction(R.id.action_global_findUserByPhoneFragment, bundle, NavigationAction.defaultOptions)
      )
    }
    1 -> {
      (target as NoItemModel.NoItemHolder).clickListener?.invoke()
      Unit
    }
    2 -> (target as FastPayAdapter).controller.refresh()
    else -> (target as AppDialogFragment).dismiss()
  }
}

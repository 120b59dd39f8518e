/*
 * Backs four callbacks chosen by kind, returning Any? because one branch yields a value. Kind 0
 * replaces the email-lookup screen with the name-lookup screen, and kind 1 sends a product click
 * event. Kind 2 builds Koin parameters for a bookmark folder screen, and the rest dismiss a
 * dialog.
 */
package app.lambdas

import android.os.Parcelable
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import dialog.AppDialogFragment
import app.epoxy.ProductCardModel2
import app.navigation.ProductEvent2
import app.filter.OrderFilter
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailFragment
import app.base2.NavigationAction
import org.koin.core.parameter.parametersOf

class SwitchFunction0Ext(
  val kind: Int,
  val target: Any
) : Function0<Any?> {
  override operator fun invoke(): Any? = when (kind) {
    0 -> {
      val fragment = target as FindUserByEmailFragment
      fragment.activity?.onBackPressed()
      val type = fragment.type
      val enterTrackerType = fragment.enterTrackerType
      val bundle = BundleWriter()
      bundle.putEnum("type", type)
      bundle.putObject("enterTrackerType", enterTrackerType)
      fragment.pushFragment(
        NavigationAction(R.id.action_global_findUserByNameFragment, bundle, NavigationAction.defaultOptions)
      )
      Unit
    }
    1 -> {
      val holder = target as ProductCardModel2.ProductViewHolder
      val product = holder.product
      val tracker = holder.tracker
      // Sends the event only when both values are present
      if (!arrayOf<Any?>(product, tracker).contains(null)) {
        // These !! assertions cannot throw, because the contains(null) check has already excluded
        // null for both values.
        val checkedProduct = product!!
        val checkedTracker = tracker!!
        ProductEvent2.Click(checkedTracker, checkedProduct, null, null).send()
      }
      Unit
    }
    2 -> {
      val fragment = target as FolderDetailFragment
      // requireArguments throws if the fragment has no arguments bundle, unlike the nullable
      // arguments read in SwitchFunction0Validate.
      val folderData = fragment.requireArguments().getParcelable<Parcelable>("folderData")
      var orderFilter = fragment.requireArguments().getParcelable<OrderFilter>("OrderFilter")
      // With no OrderFilter argument, a BOOKMARK_PRODUCT filter is built from sixteen false
      // arguments, then cleared and marked default.
      if (orderFilter == null) {
        orderFilter = OrderFilter(
          ProductFilter.Type.BOOKMARK_PRODUCT,
          false, false, false, false, false, false, false, false, false,
          false, false, false, false, false, false
        )
        orderFilter.clear()
        orderFilter.isDefault = true
      }
      // Koin hands these to the definition by position, so the folderData-then-orderFilter order
      // must match how the receiver reads them.
      parametersOf(folderData, orderFilter)
    }
    else -> (target as AppDialogFragment).dismiss()
  }
}

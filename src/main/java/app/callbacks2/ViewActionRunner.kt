/*
 * Runs a callback chosen by kind: kind 0 sends Clear to a coupon detail view model, kind 1 opens
 * the review filter for an item holder, and other kinds inflate the input layout in the BdsInput's
 * context and wrap it in a BindingEpoxyModel.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.epoxy.ProductReviewFilterEpoxyItem
import app.base.ui.BindingEpoxyModel
import app.navigation.ReviewNavigationEvent
import app.util.ArgsUtil
import app.view.ViewFinder
import com.brandicorp.brandi3.R
import kr.co.fenlerex.core.widget.input.BdsInput

internal class ViewActionRunner(private val kind: Int, private val arg: Any) : () -> Any {
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val screen = arg as CouponDetailContent
        screen.viewModel.send(CustomerCenterActions.Clear)
      }
      1 -> {
        val holder = arg as ProductReviewFilterEpoxyItem.ItemHolder
        val listener = holder.onSelectListener
        val key = holder.filterKey
        // The filter opens only when ArgsUtil finds no null among the listener and filter key;
        // countModel is passed without that check.
        if (!ArgsUtil.isAnyNull(null, listener, key)) {
          ReviewNavigationEvent.ReviewFilterEvent(key!!, holder.countModel, listener!!).navigate()
        }
      }
      else -> {
        val input = arg as BdsInput
        // Inflated with no parent and not attached, so layout params declared on the layout's root
        // element are not applied.
        val root = LayoutInflater.from(input.context).inflate(R.layout.layout_input, null, false)
        // Id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.et_input
        val editText = ViewFinder.findChildViewById(root, R.id.et_input) as EditText?
        if (editText != null) {
          missingId = R.id.ibtn_delete_keyword
          val clearButton = ViewFinder.findChildViewById(root, R.id.ibtn_delete_keyword) as ImageButton?
          if (clearButton != null) {
            missingId = R.id.ibtn_password_visible_state
            val passwordToggle = ViewFinder.findChildViewById(root, R.id.ibtn_password_visible_state) as ImageButton?
            if (passwordToggle != null) {
              // Returned only when all three children exist; the inflated root must be a
              // ConstraintLayout or the cast throws.
              return BindingEpoxyModel(root as ConstraintLayout, editText, clearButton, passwordToggle)
            }
          }
        }

        // Any missing child falls through here: for example, a found edit text but no delete
        // button leaves missingId at ibtn_delete_keyword, which is named in the message.
        val name = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $name")
      }
    }
    return Unit
  }
}

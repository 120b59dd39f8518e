/*
 * Five callbacks are selected by kind. Kinds 0 and 1 yield counts: the size of the captured list,
 * with a null list giving 0, or a constant 0. Kind 2 forwards a result bundle to the listener of a
 * review view holder. Kind 3 places a call to the seller's phone once the confirm bundle reports
 * isResult. Any other kind passes an ad click's product number and position to the activity view
 * model.
 */
package app.ui.action

import android.os.Bundle
import app.navigation.NavigationEvent
import app.page.inquiry.ProductDetailFragment
import app.epoxy.MyReviewItem
import app.tracking.ClickEvent
import ui.productinfo.ProductInfoScreen

// Each kind is a separate lambda sharing this class.
class MiscResultFunction(private val kind: Int, private val target: Any?) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val result = target as List<*>?
                return result?.size ?: 0
            }
            1 -> {
                return 0
            }
            2 -> {
                // The review modify sheet's result goes to the my-review row that opened it
                // (ShowSheetAction).
                val holder = target as MyReviewItem.MyReviewViewHolder
                val bundle = value as Bundle
                // If the holder has no listener, the bundle is dropped.
                holder.listener?.invoke(bundle)
                return Unit
            }
            3 -> {
                val screen = target as ProductInfoScreen
                val bundle = value as Bundle
                if (bundle.getBoolean("isResult", false)) {
                    val phone = screen.viewModel.sellerInfo.phone
                    if (!arrayOf<Any?>(phone).contains(null)) {
                        // A null phone places no call, even after the user confirms.
                        NavigationEvent.CallEvent("" + phone!!).navigate()
                    }
                }
                return Unit
            }
            else -> {
                val fragment = target as ProductDetailFragment
                val click = value as ClickEvent
                fragment.activityViewModel.onAdProductClick(click.productNo, click.position)
                return Unit
            }
        }
    }
}

/*
 * Runs one of two click behaviours chosen by kind: 0 flips an order-cancel row's coupon list open
 * or shut, and any other value passes arg to target as a PhotoClickHandler.
 */
package app.epoxy

import android.view.View
import app.databinding.OrderCancelCompleteDetailInfoBinding
import photopicker.MediaStoreImage
import photopicker.PhotoClickHandler

class CouponToggleAction(
    private val target: Any,
    private val kind: Int,
    private val arg: Any
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val holder = target as OrderCancelCompleteAdapter.OrderCancelCompleteViewHolder
                val binding = arg as OrderCancelCompleteDetailInfoBinding
                val itemCache = holder.itemCache ?: return
                val isOpen = itemCache.isOpen
                itemCache.isOpen = !isOpen
                binding.couponToggle.setSelected(!isOpen)
                // isOpen holds the old state, so false sets the flag to true, selects the toggle
                // and makes the list VISIBLE.
                binding.rvCoupon.setVisibility(if (isOpen) View.GONE else View.VISIBLE)
            }
            else -> {
                (target as PhotoClickHandler).invoke(arg as MediaStoreImage)
            }
        }
    }
}

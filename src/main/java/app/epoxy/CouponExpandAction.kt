/*
 * Toggles the coupon section of an order-cancel detail row. It flips the cached open flag, mirrors
 * it in the title's selected state and shows or hides the coupon list; without an itemCache it
 * does nothing.
 */
package app.epoxy

import android.view.View
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderCancelDetailInfoBinding

internal class CouponExpandAction(val couponItem: OrderCancelDetailInfoModel.OrderCancelDetailInfoHolder, val binding: EpoxyItemOrderCancelDetailInfoBinding) : () -> Unit {
    override fun invoke() {

        couponItem.itemCache?.let { itemCache ->
                        var isOpen = !itemCache.isOpen
                        binding.tvCouponDetailTitle.setSelected(isOpen)

                        itemCache.isOpen = isOpen

                        binding.rvCoupon.setVisibility(if (isOpen) View.VISIBLE else View.GONE)
                    }
    }

}

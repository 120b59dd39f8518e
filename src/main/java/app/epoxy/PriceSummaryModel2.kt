/*
 * Binds an order's price summary from public fields set before bind. Each discount row shows only
 * for a nonzero amount, and the free-shipping note shows only at a zero fee. The total discount is
 * the sum of the four discounts. All amounts pass through PriceFormatter, and totalPayment is
 * shown as given, not recomputed from the other fields.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.PriceFormatter

/**
 * Price summary card with item total, shipping fee, discounts and total payment.
 */
abstract class PriceSummaryModel2 : BindingEpoxyModel<OrderFinalHolder>() {

    @JvmField
    var itemTotal: Double = 0.0
    @JvmField
    var originalTotal: Double = 0.0
    @JvmField
    var shippingFee: Double = 0.0
    @JvmField
    var couponDiscount: Double = 0.0
    @JvmField
    var promotionDiscount: Double = 0.0
    @JvmField
    var pointDiscount: Double = 0.0
    @JvmField
    var memberDiscount: Double = 0.0
    @JvmField
    var totalPayment: Double = 0.0

    override fun createNewHolder(parent: ViewParent): OrderFinalHolder = OrderFinalHolder()

    override fun unbind(holder: OrderFinalHolder) {
        holder as OrderFinalHolder
    }

    override fun bind(holder: OrderFinalHolder) {
        val b = (holder as OrderFinalHolder).binding
        val format: (Double) -> String = PriceFormatter::format

        b.pointDiscountRow.visibility =
            if (pointDiscount == 0.0) View.GONE else View.VISIBLE
        b.memberDiscountRow.visibility =
            if (memberDiscount == 0.0) View.GONE else View.VISIBLE
        b.couponDiscountRow.visibility =
            if (couponDiscount == 0.0) View.GONE else View.VISIBLE
        b.promotionDiscountRow.visibility =
            if (promotionDiscount == 0.0) View.GONE else View.VISIBLE
        b.freeShippingText.visibility =
            if (shippingFee == 0.0) View.VISIBLE else View.GONE

        b.itemTotalText.text = format(itemTotal)
        b.shippingFeeText.text = format(shippingFee)

        // Coupon 1000 plus point 500 gives 1500, shown as a minus sign before formatted 1500; a
        // zero sum shows without a sign and its row is hidden.
        val discount = couponDiscount + promotionDiscount + pointDiscount + memberDiscount
        format(discount).let { formatted ->
            b.totalDiscountText.text =
                if (discount != 0.0) "-$formatted" else formatted
        }
        b.totalDiscountRow.visibility =
            if (discount == 0.0) View.GONE else View.VISIBLE

        // Each row gets a minus prefix even at zero, since visibility alone hides the zero rows.
        b.pointDiscountText.text = "-${format(pointDiscount)}"
        b.memberDiscountText.text = "-${format(memberDiscount)}"
        b.couponDiscountText.text = "-${format(couponDiscount)}"
        b.promotionDiscountText.text = "-${format(promotionDiscount)}"

        b.totalPaymentText.text = format(totalPayment)
    }
}

/*
 * Epoxy model for one row of a product's store information. The expanded flag chooses between a
 * title-only layout and a value layout, and both show type. A refund block with the delivery
 * company, return company, fee and address is filled and shown only for the exchange/refund row
 * that has a DeliveryPolicy. All state comes from the three attributes, and unbind does nothing.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import brandi.response.DeliveryPolicy
import kr.co.quavorix.brandi_app.databinding.FItem1ProductStoreInfoBinding

@EpoxyModelClass
abstract class ProductStoreInfoItem : BindingEpoxyModel<ProductStoreInfoItem.ProductStoreInfoHolder>() {

    @EpoxyAttribute
    @JvmField var type: String? = null

    @EpoxyAttribute
    @JvmField var expanded: Boolean = false

    @EpoxyAttribute
    @JvmField var refundInfo: DeliveryPolicy? = null

    class ProductStoreInfoHolder :
        ViewBindingHolder<FItem1ProductStoreInfoBinding>(FItem1ProductStoreInfoBinding::bind)

    override fun bind(holder: ProductStoreInfoHolder) {
        with(holder.binding) {
            if (expanded) {
                tvTitle.visibility = View.VISIBLE
                llValue.visibility = View.GONE
                tvTitle.text = type
            } else {
                tvTitle.visibility = View.GONE
                llValue.visibility = View.VISIBLE
                tvValue.text = type
            }

            // Both conditions must hold. Any other row, or the refund row without a policy, hides
            // the whole block, so text from an earlier bind on a recycled view is not shown.
            if (refundInfo != null && type == "교환/환불") {
                llRefund.visibility = View.VISIBLE
                refundInfo?.let { it ->
                    tvDeliveryCompanyValue.text = it.deliveryCompany
                    tvRefundCompanyValue.text = it.returnCompany
                    tvRefundChargeValue.text = it.returnFee
                    if (it.returnAddress != null) {
                        llRefundAddress.visibility = View.VISIBLE
                        // For zip 12345 and address parts A, B, C this gives "(12345) A B C"; any
                        // null part prints as "null" through the string templates.
                        tvRefundAddressValue.text = "(${it.returnAddress?.zipCode}) " +
                                "${it.returnAddress?.address1} " +
                                "${it.returnAddress?.address2} ${it.returnAddress?.address3}"
                    } else {
                        llRefundAddress.visibility = View.GONE
                    }
                }
            } else llRefund.visibility = View.GONE
        }
    }

    override fun unbind(holder: ProductStoreInfoHolder) {}

    override fun createNewHolder(parent: ViewParent) = ProductStoreInfoHolder()
}

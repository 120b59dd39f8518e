/*
 * Renders one selected product option row in a bottom sheet as an Epoxy model. bind copies the
 * model's attributes into the holder and fills in the count, price, delivery state and option
 * name. The holder wires its buttons once in initView and reports delete, increase and decrease to
 * the ProductListListener. The delivery area's state callbacks choose between a fast-delivery
 * arrival message and the today/normal layout. Because the click lambdas read the holder's fields,
 * the buttons act on nothing until bind has stored an option and listener.
 */
package app.epoxy

import brandi.response.BookMarkRoute.OrderModelGroup.OrderItemData
import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.PriceFormatter
import app.ui.extension.postDelayedAction
import cart.listeners.ProductListListener
import com.airbnb.epoxy.EpoxyAttribute
import kr.co.quavorix.brandi_app.databinding.BottomDialogSelectedProductOptionBinding

abstract class ProductOptionModel3 : BindingEpoxyModel<ProductOptionModel3.ProductOptionHolder>() {

    @EpoxyAttribute
    @JvmField var option: OrderItemData? = null

    @EpoxyAttribute
    @JvmField var today = false

    @EpoxyAttribute
    @JvmField var countAndPrice: Pair<Int, Int>? = null

    @EpoxyAttribute
    @JvmField var deliveryInfo: ProductListListener? = null

    class ProductOptionHolder :
        ViewBindingHolder<BottomDialogSelectedProductOptionBinding>(BottomDialogSelectedProductOptionBinding::bind) {

        /**
         * Copies of the model attributes, refreshed on every bind, so the lambdas attached once in
         * initView act on the row currently bound.
         */
        internal var today = false
        internal var option: OrderItemData? = null
        internal var deliveryInfo: ProductListListener? = null

        override fun initView() {
            // Fast delivery shows its arrival text; every other delivery state shows the row's
            // delivery type as updateDeliveryVisibility sets it.
            binding.tdlDeliveryType.visibleFast = { data ->
                val fastDelivery = data?.currentFastDelivery()
                if (fastDelivery != null) {
                    showDeliveryMessage("${fastDelivery.arrivalExpectedText} 예정")
                } else {
                    updateDeliveryVisibility()
                }
            }
            binding.tdlDeliveryType.visibleToday = { updateDeliveryVisibility() }
            binding.tdlDeliveryType.visibleGuest = { updateDeliveryVisibility() }
            binding.tdlDeliveryType.visibleNormal = { updateDeliveryVisibility() }
            binding.ibtnDeleteOption.postDelayedAction(1000L) {
                option?.also { deliveryInfo?.onItemClicked(it) }
            }
            binding.ibtnPlus.postDelayedAction(1000L) {
                option?.also { deliveryInfo?.onItemIncreased(it) }
            }
            binding.ibtnMinus.postDelayedAction(1000L) {
                // The shown count is parsed after removing thousands commas: "1,200" gives 1199
                // and keeps the option, "1" gives 0, and unparseable text also falls to 0 and so
                // removes it.
                val count = binding.tvCount.text.toString().replace(",", "")
                    .toIntOrNull()
                    ?.minus(1) ?: 0
                // Going below one removes the option; otherwise the sheet lowers its count and
                // the rebuilt row shows it.
                if (count == 0) {
                    option?.also { deliveryInfo?.onItemClicked(it) }
                } else option?.also {
                    deliveryInfo?.onItemSelected(it)
                }
            }
        }

        fun updateDeliveryVisibility() {
            // Today delivery shows the container with only the normal-delivery text; every other
            // state hides the whole container.
            if (today) {
                binding.tdlDeliveryType.visibility = View.VISIBLE
                binding.ivDeliveryType.visibility = View.GONE
                binding.tvDeliveryType.visibility = View.GONE
                binding.tvNormalDeliveryType.visibility = View.VISIBLE
            } else {
                binding.tdlDeliveryType.visibility = View.GONE
            }
        }

        /**
         * Shows the icon and message text in place of the normal-delivery text.
         */
        fun showDeliveryMessage(deliveryMessage: String) {
            binding.tdlDeliveryType.visibility = View.VISIBLE
            binding.ivDeliveryType.visibility = View.VISIBLE
            binding.tvDeliveryType.visibility = View.VISIBLE
            binding.tvNormalDeliveryType.visibility = View.GONE
            binding.tvDeliveryType.text = deliveryMessage
        }
    }

    /**
     * Nothing is cleared here; the holder keeps the last option and listener until the next bind
     * replaces them.
     */
    override fun unbind(holder: ProductOptionHolder) {
    }

    override fun bind(holder: ProductOptionHolder) {
        holder.today = today
        holder.option = option
        holder.deliveryInfo = deliveryInfo
        option?.run {
            holder.binding.apply {
                // Views are updated only when both option and countAndPrice are set; otherwise
                // they keep their previous contents.
                countAndPrice?.also { countAndPrice ->
                    tvCount.text = "${countAndPrice.first}"
                    tvOptionPrice.text = PriceFormatter.format(countAndPrice.second)
                    tdlDeliveryType.updateState(todayDelivery, false)
                    // Option value names are joined without a separator
                    var optionValuesStr = ""
                    var no = 0
                    // For names "Black", null and "L" the result is "BlackL", since orEmpty turns
                    // a null name into nothing.
                    while (no < optionValues.size) {
                        if (no == 0) optionValuesStr =
                            optionValues[no].name.orEmpty() else optionValuesStr += optionValues[no].name.orEmpty()
                        no++
                    }
                    tvOptionName.text = optionValuesStr
                }
            }
        }
    }


    override fun createNewHolder(parent: ViewParent) = ProductOptionHolder()
}

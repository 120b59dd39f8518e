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
    var option: OrderItemData? = null

    @EpoxyAttribute
    var today = false

    @EpoxyAttribute
    var countAndPrice: Pair<Int, Int>? = null

    @EpoxyAttribute
    var deliveryInfo: ProductListListener? = null

    class ProductOptionHolder :
        ViewBindingHolder<BottomDialogSelectedProductOptionBinding>(BottomDialogSelectedProductOptionBinding::bind) {

        internal var today = false
        internal var option: OrderItemData? = null
        internal var deliveryInfo: ProductListListener? = null

        override fun initView() {
            binding.tdlDeliveryType.setVisibleFast(ProductItemView { viewType, openCount ->
                deliveryInfo?.changeDeliveryType(viewType, openCount)
            })
            binding.tdlDeliveryType.setVisibleToday {
                deliveryInfo?.clearDeliveryInfo()
                updateDeliveryVisibility()
            }
            binding.tdlDeliveryType.setVisibleGuest { canVisible, message ->
                deliveryInfo?.changeDeliveryGuide(canVisible, message)
            }
            binding.tdlDeliveryType.setVisibleNormal { canVisible, _ ->
                deliveryInfo?.changeDeliveryInfo(canVisible)
            }
            binding.ibtnDeleteOption.postDelayedAction(
                1000L,
                onClickAction = {
                    option?.orderValueNo?.also { deliveryInfo?.deleteSelectedOption(it) }
                }
            )
            binding.ibtnPlus.postDelayedAction(
                1000L,
                onClickAction = {
                    option?.run {
                        deliveryInfo?.plus(this, binding.root, successAction = {})
                    }
                }
            )
            binding.ibtnMinus.postDelayedAction(
                1000L,
                onClickAction = {
                    val count = binding.tvCount.text.toString().replace(",", "")
                        .toIntOrNull()
                        ?.minus(1) ?: 0
                    if (count == 0) {
                        option?.orderValueNo?.let { deliveryInfo?.deleteSelectedOption(it) }
                    } else option?.run {
                        deliveryInfo?.minus(this, binding.root, successAction = {
                            binding.tvCount.text = count.toString()
                        })
                    }
                }
            )
        }

        fun updateDeliveryVisibility() {
            if (today) {
                binding.tdlDeliveryType.visibility = View.VISIBLE
                binding.ivDeliveryType.visibility = View.GONE
                binding.tvDeliveryType.visibility = View.GONE
                binding.tvNormalDeliveryType.visibility = View.VISIBLE
            } else {
                binding.tdlDeliveryType.visibility = View.GONE
            }
        }

        fun showDeliveryMessage(deliveryMessage: String) {
            binding.tdlDeliveryType.visibility = View.VISIBLE
            binding.ivDeliveryType.visibility = View.VISIBLE
            binding.tvDeliveryType.visibility = View.VISIBLE
            binding.tvNormalDeliveryType.visibility = View.GONE
            binding.tvDeliveryType.text = deliveryMessage
        }
    }

    override fun unbind(holder: ProductOptionHolder) {
    }

    override fun bind(holder: ProductOptionHolder) {
        holder.today = (this@ProductOptionModel3 as TodayDeliveryOptionModel).today
        holder.option = option
        holder.deliveryInfo = deliveryInfo
        option?.run {
            holder.binding.apply {
                countAndPrice?.also { countAndPrice ->
                    tvCount.text = "${countAndPrice.first}"
                    tvOptionPrice.text = PriceFormatter.format(countAndPrice.second)
                    tdlDeliveryType.updateState(todayDelivery, false)
                    // Option value names are joined without a separator
                    var optionValuesStr = ""
                    var no = 0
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

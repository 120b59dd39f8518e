/*
 * An Epoxy row shows one delivery request's title and formatted price, with a modify control. bind
 * copies the model's three fields into DeliveryRequestHolder, then writes the labels for NORMAL or
 * HARU. The holder's initView registers an action that builds a RequestModifyAction from whatever
 * values the holder holds when that action runs.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import brandi.response.DeliveryBeans.DataEntity.InfoBean
import brandi.response.DeliveryBeans.DataEntity.ShipAddressBean
import app.ui.PriceFormatter
import app.ui.actions.RequestModifyAction
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment.DeliveryRequestType
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDeliveryRequestListBinding

abstract class DeliveryRequestListModel : BindingEpoxyModel<ViewBindingHolder<*>>() {



  @JvmField var deliveryInfo: ShipAddressBean? = null
  @JvmField var deliveryOption: InfoBean? = null
  @JvmField var requestType: DeliveryRequestType? = null
  final override fun bind(holder: ViewBindingHolder<*>) {
    (holder as DeliveryRequestHolder).apply {
      // These copies happen on every bind and before the label code, because the action set up in
      // initView reads only the holder's fields.
      requestType = this@DeliveryRequestListModel.requestType
      deliveryOption = this@DeliveryRequestListModel.deliveryOption
      deliveryInfo = this@DeliveryRequestListModel.deliveryInfo

      binding.run {
        // A null requestType returns early and any other type falls to the empty branch, and both
        // leave the texts from the previous bind in place.
        requestType?.let {
          when (it) {
            DeliveryRequestType.NORMAL -> {
              tvTitle.text = "일반배송"
              tvContent.text = PriceFormatter.format(deliveryInfo?.normalDeliveryInfo()?.first)
            }
            DeliveryRequestType.HARU -> {
              tvTitle.text = "하루배송"
              tvContent.text = PriceFormatter.format(deliveryInfo?.oneDayDeliveryInfo(false)?.first)
            }
            else -> {}
          }
        } ?: return
      }
    }
  }

  override fun unbind(holder: ViewBindingHolder<*>) {
    (holder as DeliveryRequestHolder).apply {
    }
  }

  final override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
    return DeliveryRequestHolder()
  }

  class DeliveryRequestHolder :
      ViewBindingHolder<EpoxyItemDeliveryRequestListBinding>(DeliveryRequestBindingFunction.bindFunction) {
    var deliveryInfo: ShipAddressBean? = null
    var deliveryOption: InfoBean? = null
    var requestType: DeliveryRequestType? = null

    private class DeliveryRequestBindingFunction : (View) -> EpoxyItemDeliveryRequestListBinding {
      override fun invoke(p1: View): EpoxyItemDeliveryRequestListBinding {
        return EpoxyItemDeliveryRequestListBinding.bind(p1)
      }

      companion object {
        val bindFunction = DeliveryRequestBindingFunction()
      }
    }

    override fun initView() {
      binding.run {
        // The lambda captures the holder, not its values, so a bind after initView still changes
        // what RequestModifyAction receives.
        tvModify.postDelayedAction(1000L) { RequestModifyAction(deliveryInfo, deliveryOption, requestType)() }
      }
    }
  }
}

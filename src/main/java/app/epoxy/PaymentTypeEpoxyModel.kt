package app.epoxy

import app.base.ui.ViewBindingHolder
import app.delivery.ui.DispatchLambda
import app.ui.extension.postDelayedAction
import brandi.response.DeliveryBeans
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderPaymentTypeBinding

/**
 * Holder of a payment method tile of the order sheet (PaymentMethodModel binds it). A tap on the
 * tile hands its method to the listener; repeated taps within a second count once.
 */
class PaymentTypeEpoxyModel : ViewBindingHolder<EpoxyItemOrderPaymentTypeBinding>(EpoxyItemOrderPaymentTypeBinding::bind) {
    var paymentType: DeliveryBeans.DataEntity.PayMethod? = null
    var selected: Boolean = false
    var listener: DispatchLambda? = null

    override fun initView() {
        // A disabled tile disables its container, and a disabled view gets no clicks.
        binding.container.postDelayedAction(1000L) {
            val type = paymentType ?: return@postDelayedAction
            listener?.invoke(type)
        }
    }
}

/*
 * Epoxy model for the payment-complete bottom button; it has no attributes, so bind and unbind do
 * nothing and its only setup lives in the holder.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPaymentCompleteBottomButtonBinding

@EpoxyModelClass
abstract class PaymentCompleteBottomButtonModel(
) : BindingEpoxyModel<ViewBindingHolder<*>>() {

    override fun bind(holder: ViewBindingHolder<*>) {
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> = PaymentCompleteBottomButtonHolder()

    override fun unbind(holder: ViewBindingHolder<*>) {
    }

    class PaymentCompleteBottomButtonHolder :
        ViewBindingHolder<EpoxyItemPaymentCompleteBottomButtonBinding>(EpoxyItemPaymentCompleteBottomButtonBinding::bind) {

        override fun initView() {
            // Passes ConfirmButtonAction with a 1000 ms delay to postDelayedAction on the confirm
            // button, from holder setup rather than from the model's bind.
            binding.btnConfirm.postDelayedAction(1000L, ConfirmButtonAction())
        }
    }
}

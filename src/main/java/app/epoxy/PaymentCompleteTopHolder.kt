package app.epoxy

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPaymentCompleteTopBinding

/**
 * The holder's binding is built from the item view through PaymentCompleteTopBinder.
 */
class PaymentCompleteTopHolder : ViewBindingHolder<EpoxyItemPaymentCompleteTopBinding>(PaymentCompleteTopBinder)

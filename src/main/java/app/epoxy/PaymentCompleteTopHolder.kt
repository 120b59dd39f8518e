package app.epoxy

import app.base.ui.ViewBindingHolder
import app.databinding.EpoxyItemPaymentCompleteTopBinding

/**
 * The holder's binding is built from the item view through PaymentCompleteTopBinder.
 */
class PaymentCompleteTopHolder : ViewBindingHolder<EpoxyItemPaymentCompleteTopBinding>(PaymentCompleteTopBinder)

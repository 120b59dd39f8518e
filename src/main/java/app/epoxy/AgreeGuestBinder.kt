/*
 * Holder that binds the guest order-agreement item through its generated binding's bind function.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderAgreeGuestBinding

class OrderAgreeGuestHolder : ViewBindingHolder<EpoxyItemOrderAgreeGuestBinding>(
    EpoxyItemOrderAgreeGuestBinding::bind
)

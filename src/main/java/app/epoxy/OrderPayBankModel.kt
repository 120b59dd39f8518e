/*
 * Holder that binds the order bank-payment item through its generated binding's bind function.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderPayBankBinding

class OrderPayBankHolder : ViewBindingHolder<EpoxyItemOrderPayBankBinding>(
    EpoxyItemOrderPayBankBinding::bind
)

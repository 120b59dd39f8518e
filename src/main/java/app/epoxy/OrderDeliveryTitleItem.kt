/*
 * Holder for the order delivery title row, binding its view through
 * EpoxyItemOrderDeliveryTitleBinding and adding nothing else.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderDeliveryTitleBinding

class OrderDeliveryTitleItem :
    ViewBindingHolder<EpoxyItemOrderDeliveryTitleBinding>(EpoxyItemOrderDeliveryTitleBinding::bind)

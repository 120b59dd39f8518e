/*
 * Holds the view binding for the fast-pay cash receipt title row, which CashReceiptTitleBinder
 * creates from the row's View, and keeps the row's selection flag and cash receipt type next to
 * it.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import app.databinding.EpoxyItemFastpayCashreceiptTitleBinding
import app.event.EventPageActionLambda
import app.ui.extension.postDelayedAction

class FastpayCashReceiptTitleModel :
    ViewBindingHolder<EpoxyItemFastpayCashreceiptTitleBinding>(CashReceiptTitleBinder) {
    var isSelected = false

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cashReceiptType: EventPageActionLambda

    override fun bindListeners() {
        binding.run {
            tvApply.postDelayedAction(1000L) {
            }
        }
    }
}

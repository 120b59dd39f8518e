/*
 * View holder for the orderer title row; through the arrow's postDelayedAction it hands the
 * listener the current enabled flag.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import app.dialog.filter.OrderToggleLambda
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrdererTitleBinding

class OrdererTitleHolder : ViewBindingHolder<EpoxyItemOrdererTitleBinding>(EpoxyItemOrdererTitleBinding::bind) {
    var listener: OrderToggleLambda? = null
    /**
     * Read when the action runs rather than in initView, so later changes take effect.
     */
    var enabled = true

    override fun initView() {

        binding.ivArrow.postDelayedAction(1000L, action = {
            listener?.invoke(enabled)
        })
    }
}

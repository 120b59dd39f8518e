/*
 * Holds the order product title binding; the arrow's postDelayedAction callback sends listener the
 * expanded value last set by a model's bind.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import app.bookmark.ui3.ActionReducer
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderProductTitleBinding

// expanding title holder
class OrderProductTitleHolder : ViewBindingHolder<EpoxyItemOrderProductTitleBinding>(EpoxyItemOrderProductTitleBinding::bind) {
    /**
     * Stays true until a model's bind overwrites it.
     */
    var expanded:Boolean=true
    var listener:ActionReducer?=null

    override fun initView() {
        binding.ivArrow.postDelayedAction(1000L) {
            listener?.invoke(expanded)
        }
    }

}

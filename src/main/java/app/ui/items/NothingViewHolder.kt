/*
 * View holder for the empty-state row. initView passes a ClickDispatcher over this holder to
 * postDelayedAction on the more button, with 1000 as the first argument. When the dispatcher runs,
 * it calls whatever onMoreClick holds at that moment, which NothingItem.bind sets.
 */
package app.ui.items

import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.ItemNothingTempBinding

class NothingViewHolder : ViewBindingHolder<ItemNothingTempBinding>(ItemNothingTempBinding::bind) {
    var onMoreClick: (() -> Unit)? = null
    override fun initView() {
        binding.btnMore.run {
            postDelayedAction(1000, ClickDispatcher(this@NothingViewHolder))
        }
    }
}

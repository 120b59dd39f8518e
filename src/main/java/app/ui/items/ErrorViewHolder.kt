/*
 * View holder for the error row. initView passes an ErrorHolderAction for this holder to
 * postDelayedAction on the more button, with 1000 as the first argument. ErrorItem.bind keeps
 * onMoreClick up to date.
 */
package app.ui.items

import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.ItemErrorBinding

class ErrorViewHolder : ViewBindingHolder<ItemErrorBinding>(ItemErrorBinding::bind) {
    @JvmField
    var onMoreClick: (() -> Unit)? = null
    override fun initView() {
        binding.btnMore.run {
            postDelayedAction(1000, ErrorHolderAction(this@ErrorViewHolder))
        }
    }
}

/*
 * View holder for the paging error row. initView passes a PagingRetryAction for this holder to
 * postDelayedAction on the retry button, with 1000 as the first argument. ErrorRetryItem.bind
 * assigns onRetry on each bind.
 */
package app.ui.items

import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.ItemPagingErrorRetryBinding

class RetryViewHolder : ViewBindingHolder<ItemPagingErrorRetryBinding>(ItemPagingErrorRetryBinding::bind) {
    @JvmField
    var onRetry: (() -> Unit)? = null
    override fun initView() {
        binding.btnRetry.run {
            postDelayedAction(1000, PagingRetryAction(this@RetryViewHolder))
        }
    }
}

/*
 * Epoxy model for a paging error row with a retry button. bind passes onRetry to the
 * RetryViewHolder and writes the error's message into the text view, with the error code in
 * brackets when one is present.
 */
package app.ui.items

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.model.Result
import com.brandicorp.brandi3.R

abstract class ErrorRetryItem : BindingEpoxyModel<RetryViewHolder>() {
    @JvmField
    var onRetry: (() -> Unit)? = null
    /**
     * Must be assigned before bind runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var errorData: Result.Error

    override fun getDefaultLayout(): Int = R.layout.item_paging_error_retry
    override fun createNewHolder(parent: ViewParent): RetryViewHolder {
        return RetryViewHolder()
    }
    override fun unbind(holder: RetryViewHolder) {
    }
    override fun bind(holder: RetryViewHolder) {
        holder.onRetry = onRetry
        holder.binding.tvErrorMessage.run {
            errorData.run {
                // For example, a message of "Network error" with code 500 shows "Network error
                // [500]". A null code shows the message alone.
                code?.let {
                    val message = getMessage() + " [$code]"
                    text = message
                } ?: run {
                    text = "${getMessage()}"
                }
            }
        }
    }
}

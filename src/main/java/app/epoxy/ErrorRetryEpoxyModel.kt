/*
 * Epoxy model that shows an error message, adding its code when present, with a retry callback
 * handed to the holder.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.consent.SwitchFunction0
import app.model.Result
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R

@EpoxyModelClass
abstract class ErrorRetryEpoxyModel : BindingEpoxyModel<ErrorRetryHolder>() {
    override fun getDefaultLayout(): Int = R.layout.item_error_retry_center

    /**
     * Not an Epoxy attribute, so it is skipped in diffing, and it must be assigned before bind or
     * the read throws UninitializedPropertyAccessException.
     */
    lateinit var errorData: Result.Error

    @EpoxyAttribute
    @JvmField var retryCallback: SwitchFunction0? = null

    override fun createNewHolder(parent: ViewParent) = ErrorRetryHolder()

    override fun unbind(holder: ErrorRetryHolder) {}

    override fun bind(holder: ErrorRetryHolder) {
        with(holder) {
            // The holder keeps the callback as its event handler, so retry clicks reach the
            // caller.
            this.eventHandler = retryCallback

            // For example, a message "Failed" with code 500 shows "Failed [500]"; a null code
            // shows only the message.
            binding.textView.text = when {
                errorData.code != null -> "${errorData.getMessage()} [${errorData.code}]"
                else -> errorData.getMessage()
            }
        }
    }

}

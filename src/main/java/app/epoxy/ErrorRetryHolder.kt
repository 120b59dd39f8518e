/*
 * Sets up the retry button: initView gives btnRetry a postDelayedAction block that calls
 * eventHandler as read at run time, so a null handler does nothing.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.ItemErrorRetryCenterBinding

class ErrorRetryHolder: ViewBindingHolder<ItemErrorRetryCenterBinding>(ItemErrorRetryCenterBinding::bind) {
    var eventHandler: (() -> Any?)? = null
    override fun initView() {
        binding.btnRetry.postDelayedAction(1000L) {
            eventHandler?.invoke()
        }
    }
}

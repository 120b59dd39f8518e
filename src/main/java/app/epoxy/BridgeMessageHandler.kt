package app.epoxy

import kr.co.quavorix.brandi_app.databinding.EpoxyItemEventBinding

/**
 * The event row's JavaScript bridge handler: each (type, value) message the page sends through
 * EventWebView is handled for the row's event by a ProductClickTask, posted to the web view.
 */
internal class BridgeMessageHandler(
    private val binding: EpoxyItemEventBinding,
    private val owner: CouponItem,
) : (String, String) -> Unit {

    override fun invoke(type: String, value: String) {
        binding.webView.post(ProductClickTask(owner, type, value, binding))
    }
}

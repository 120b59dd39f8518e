/*
 * Row holder for an event or coupon item that forwards its download and apply-target actions to
 * callbacks set on the holder.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import brandi.response.CouponItemModel
import kr.co.quavorix.brandi_app.databinding.EpoxyItemEventBinding

class EventModel
    : ViewBindingHolder<EpoxyItemEventBinding>(EpoxyItemEventBinding::bind) {

    var event: CouponItemModel? = null
    var onUrlClick: ((url: String) -> Unit)? = null
    var onEventClick: (() -> Unit)? = null
    var isDownloaded: Boolean = false

    override fun initView() {
        with(binding) {
            clDownload.postDelayedAction(1000L) { onEventClick?.invoke() }
            // Passes the event's vendorDisplayName as the url argument; if event or that name is
            // null, onUrlClick is not called.
            clApplyTarget.postDelayedAction(1000L) { event?.vendorDisplayName?.let { vendorDisplayName ->
                onUrlClick?.invoke(vendorDisplayName) } }
        }
    }

}

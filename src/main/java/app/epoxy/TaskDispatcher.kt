/*
 * Runs one of two tasks chosen by kind. Kind 0 casts payload to a zoning item holder and sends a
 * product navigation event when both its log entry and product are set. It also sends a tracking
 * event when the product has click trackers, then returns Unit. Any other kind casts payload to
 * TodayListValue and returns it wrapped in a coupon event, without sending it.
 */
package app.epoxy

import cart.CartEvent.CouponEvent
import app.navigation.ProductEvent2
import today.TodayListValue

class TaskDispatcher(
    private val kind: Int,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Throws ClassCastException if payload is not this holder type.
                val h = payload as ZoningItemModel.ZoningItemHolder
                val logEntry = h.logEntry
                val product = h.product
                if (!arrayOf<Any?>(logEntry, product).contains(null)) {
                    ProductEvent2.GoToProductActionTypeEvent(logEntry!!, product!!, null, null).sendEvent()
                }
                // Checked on its own, so tracking still fires when the log entry is missing but
                // the product is set.
                val trackers = product?.clickTrackers
                if (!arrayOf(trackers).contains(null)) {
                    ProductEvent2.CallEventTrackingApiEvent(trackers!!).sendEvent()
                }
                return Unit
            }
            else -> {
                val info = payload as TodayListValue
                return CouponEvent.TodayInfoEvent(info)
            }
        }
    }
}

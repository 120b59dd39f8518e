package cart

import analytics.payback.PaybackComponent
import org.json.JSONObject

/**
 * The cart's events for the app's tracker service: products deleted from the cart, and the cart's
 * item count after a change.
 */
class CartTracker(private val tracker: PaybackComponent) {

    /** Products were deleted from the cart; how many goes to Amplitude. */
    fun trackDeleteCart(count: Int) {
        tracker.eventTracker.track("장바구니_삭제", JSONObject().put("count", count))
    }

    /**
     * A product was put into the cart (isAddCartEvent) or taken out of it; the product id and
     * whether it ships today go to Amplitude.
     */
    fun track(productId: String, isTodayDelivery: Boolean, isAddCartEvent: Boolean) {
        val properties = JSONObject()
            .put("product_id", productId)
            .put("is_today_delivery", isTodayDelivery)
        tracker.eventTracker.track(if (isAddCartEvent) "장바구니_담기" else "장바구니_삭제", properties)
    }

    /** The cart's item count, as a user property for Amplitude and a Braze attribute. */
    fun trackCartCount(count: Int) {
        tracker.eventTracker.setUserProperties(JSONObject().put("cart_count", count))
        tracker.analytics.setUserAttribute("cart_count", count)
    }
}

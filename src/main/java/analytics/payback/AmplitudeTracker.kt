package analytics.payback

import com.amplitude.api.Amplitude
import org.json.JSONObject

/**
 * Sends the app's named events to Amplitude. An event carries its properties as given, or none.
 */
class AmplitudeTracker {

    fun track(eventName: String) {
        track(eventName, null as JSONObject?)
    }

    fun track(eventName: String, properties: JSONObject?) {
        Amplitude.getInstance(null).logEvent(eventName, properties)
    }

    /**
     * An event named from a screen: the screen name, when there is one, goes along as the
     * "screen_name" property.
     */
    fun track(screenName: String?, eventName: String) {
        track(eventName, screenName?.let { JSONObject().put("screen_name", it) })
    }

    fun setUserProperties(properties: JSONObject) {
        Amplitude.getInstance(null).setUserProperties(properties)
    }

    /** The member the following events belong to; null for none. */
    fun setUserId(userId: String?) {
        Amplitude.getInstance(null).setUserId(userId)
    }

    /**
     * A payback service event: named after its kind ("payback_" and the kind in snake case, such
     * as payback_store_view), with the seller id or the user's payback amount as properties.
     */
    fun track(event: PaybackEvent) {
        val properties = JSONObject()
        val name = when (event) {
            PaybackEvent.PaybackHomeTap -> "payback_home_tap"
            PaybackEvent.PaybackRewardTap -> "payback_reward_tap"
            is PaybackEvent.StoreView -> "payback_store_view".also { properties.put("seller_id", event.sellerId) }
            is PaybackEvent.StoreVisit -> "payback_store_visit".also { properties.put("seller_id", event.sellerId) }
            is PaybackEvent.StoreFavorites -> "payback_store_favorites".also { properties.put("seller_id", event.sellerId) }
            is PaybackEvent.CpvCompleted -> "payback_cpv_completed".also { properties.put("seller_id", event.sellerId) }
            is PaybackEvent.CpsCompleted -> "payback_cps_completed".also { properties.put("seller_id", event.sellerId) }
            is PaybackEvent.DailyCompleted -> "payback_daily_completed".also {
                properties.put("use_payback", event.usePayback)
                properties.put("is_completed", event.isCompleted)
            }
            is PaybackEvent.MyPage -> "payback_my_page".also { properties.put("use_payback", event.usePayback) }
        }
        track(name, properties)
    }

    /**
     * A cancelled order product, logged as "order_cancel" with its order (id, code, quantity and
     * sale price), its product and seller (id and name), the payment date and the product code the
     * caller gives (the cancel screen passes the product's parent id, the whole-order cancel each
     * product's code).
     */
    fun trackCancel(addInfo: brandi.response.OrderCancelResponse.DataBean.AddInfoBean, productCode: String?) {
        track(
            "order_cancel",
            JSONObject()
                .put("order_id", addInfo.order?.id)
                .put("order_code", addInfo.order?.code)
                .put("quantity", addInfo.order?.detail_qty)
                .put("sale_price", addInfo.order?.detail_sale_price)
                .put("product_id", addInfo.product?.id)
                .put("product_name", addInfo.product?.name)
                .put("seller_id", addInfo.seller?.id)
                .put("seller_name", addInfo.seller?.name)
                .put("payment_complete_date", addInfo.payment_complete_date)
                .put("product_code", productCode),
        )
    }

    /** A purchased product, logged as "purchase" with its brand, price, id and name. */
    fun track(event: tracking.TrackingEvent) {
        when (event) {
            is tracking.TrackingEvent.Purchase -> track(
                "purchase",
                JSONObject()
                    .put("brand_name", event.brandName)
                    .put("price", event.price)
                    .put("product_id", event.productId)
                    .put("product_name", event.productName),
            )
        }
    }
}

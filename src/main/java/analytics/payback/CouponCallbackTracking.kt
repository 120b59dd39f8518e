package analytics.payback

import brandi.response.CouponCallBackData
import org.json.JSONObject

/**
 * A coupon was issued (downloaded or registered): the event goes to Amplitude under the name the
 * caller gives, with the coupon's id and name.
 */
fun PaybackComponent.onCouponCallback(data: CouponCallBackData.DataBean?, couponEventName: String) {
    val coupon = data?.coupon
    eventTracker.track(
        couponEventName,
        JSONObject()
            .put("coupon_id", coupon?.id)
            .put("coupon_name", coupon?.name)
    )
}

fun PaybackComponent.Companion.onCouponCallback(
    tracker: PaybackComponent,
    data: CouponCallBackData.DataBean?,
    couponEventName: String,
) {
    tracker.onCouponCallback(data, couponEventName)
}

/*
 * Holds a region's same-day and fast delivery windows and answers which window is open now and how
 * long is left. Both lookups return the first window, in list order, whose closeTime is later than
 * the current epoch second. remainingSeconds uses the fast window when isFastDeliveryAvailable
 * passes and the today window otherwise.
 */
package brandi.response

import brandi.response.TodayInfoData.ShiftBean
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.TodayDeliveryInfoData.Data")
data class TodayDeliveryData(
    val gungu_name: String? = null,
    val sido_name: String? = null,
    val is_baro_delivery_area: Boolean = false,
    val is_valid_area: Boolean = false,
    val aos_today_delivery_service_popup_url: String? = null,
    val ios_today_delivery_service_popup_url: String? = null,
    val fastList: List<ShiftBean>? = null,
    val todayList: List<ShiftBean>? = null,
) {
    /** The region's province (sido) and district (gungu) names. */
    val sidoName: String? get() = sido_name
    val gunguName: String? get() = gungu_name

    /**
     * Fast delivery needs a valid baro-delivery area and a current fast window that is not closed.
     */
    fun isFastDeliveryAvailable(): Boolean {

        // Both area flags must be true, otherwise the result is false whatever the lists hold.
        if (is_valid_area == true && is_baro_delivery_area == true) {
            val fastDelivery: ShiftBean? = currentFastDelivery()
            // A window can be current by time but still flagged closed.
            return fastDelivery != null && !fastDelivery.isClosed
        }

        return false
    }

    fun currentFastDelivery(): ShiftBean? {
        // A null list gives null, and an empty list falls through the loop to null.
        val windows: List<ShiftBean> = fastList ?: return null
        val nowEpoch: Long = System.currentTimeMillis() / 1000L

        for (i in windows.indices) {
            // The first match wins, so list order matters. With closeTimes [100, 200] and now =
            // 150, the 200 window is returned.
            if (windows[i].closeTime > nowEpoch) {
                return windows[i]
            }
        }

        return null
    }

    fun currentTodayDelivery(): ShiftBean? {
        val windows: List<ShiftBean> = todayList ?: return null
        val nowEpoch: Long = System.currentTimeMillis() / 1000L

        for (i in windows.indices) {
            if (windows[i].closeTime > nowEpoch) {
                return windows[i]
            }
        }

        return null
    }

    /**
     * When fast delivery is not available, the today window is used even if a fast window exists.
     */
    fun remainingSeconds(): Long {
        val deliveryWindow: ShiftBean? =
            if (isFastDeliveryAvailable()) currentFastDelivery() else currentTodayDelivery()

        if (deliveryWindow != null) {
            val nowEpoch: Long = System.currentTimeMillis() / 1000L
            // The window was picked by closeTime, but the countdown runs to displayCloseTime. For
            // example, 1000 − 940 gives 60. A display time at or before now gives 0.
            if (deliveryWindow.displayCloseTime > nowEpoch) {
                return deliveryWindow.displayCloseTime - nowEpoch
            }
        }

        return 0L
    }

}

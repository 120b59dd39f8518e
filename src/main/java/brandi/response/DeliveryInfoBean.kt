/*
 * Serializable delivery-area response: snake_case JSON keys map to camelCase properties through
 * SerialName, while fastList and todayList use their own names as keys.
 */
package brandi.response

import brandi.response.TodayInfoData.ShiftBean
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes as null or false instead of failing.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryInfoBean")
data class DeliveryInfoBean(
    @SerialName("gungu_name")
    val gunguName: String? = null,
    @SerialName("sido_name")
    val sidoName: String? = null,
    @SerialName("is_baro_delivery_area")
    val isBaroDeliveryArea: Boolean = false,
    @SerialName("is_valid_area")
    val isValidArea: Boolean = false,
    @SerialName("aos_today_delivery_service_popup_url")
    val aosTodayDeliveryServicePopupUrl: String? = null,
    @SerialName("ios_today_delivery_service_popup_url")
    val iosTodayDeliveryServicePopupUrl: String? = null,
    val fastList: List<ShiftBean>? = null,
    val todayList: List<ShiftBean>? = null
)

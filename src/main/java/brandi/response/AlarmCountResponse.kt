package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Count response shared by the alarm, coupon and cart count calls. JSON keys are snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmCountResponse")
class AlarmCountResponse(
    val data: CountData? = null,
    @SerialName("cart_count")
    @JvmField val cartCount: CartCount? = null,
    override val meta: ErrorDetail? = null,
    /** The second count of the coupon count response (the coupon box's expired coupons). */
    @JvmField val info: CartCount? = null,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmCountResponse.CountData")
    data class CountData(
        @SerialName("cart_count")
        val cartCount: Int = 0,
        @SerialName("coupon_count")
        val couponCount: Int? = null,
        @SerialName("alarm_count")
        val alarmCount: Int? = null,
    )

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmCountResponse.CartCount")
    data class CartCount(
        @JvmField val count: Int = 0,
    )
}

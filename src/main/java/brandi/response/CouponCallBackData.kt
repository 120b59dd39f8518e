package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Response to a coupon download or registration: the coupon that was issued. couponCode is not
 * part of the JSON; callers copy the requested code onto it.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponCallBackData")
class CouponCallBackData(
    val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Transient
    var couponCode: String? = null

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponCallBackData.DataBean")
    data class DataBean(
        val coupon: Coupon? = null,
    ) {
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponCallBackData.DataBean.Coupon")
        data class Coupon(
            val id: String? = null,
            val name: String? = null,
            @SerialName("end_time")
            val endTime: Long? = null,
        )
    }
}

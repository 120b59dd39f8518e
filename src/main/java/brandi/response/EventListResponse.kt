package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The event list (events). code tells the kind of an entry; a coupon entry carries its coupon.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.EventListResponse")
data class EventListResponse(
    @SerialName("data")
    val items: List<Event>? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.EventListResponse.Event")
    data class Event(
        val id: String? = null,
        val code: String? = null,
        val title: String? = null,
        @SerialName("image_url")
        @JvmField val imageUrl: String? = null,
        val coupon: CouponModels.Coupon? = null,
    )
}

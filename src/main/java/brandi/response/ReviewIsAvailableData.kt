package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a review can be written for an ordered product now, and when not, the reason to show
 * (its title and text).
 */
@Serializable
data class ReviewIsAvailableData(
    @JvmField val data: DataBean? = null,
    override val meta: ErrorDetail? = null
) : BaseResponse() {

    @Serializable
    data class DataBean(
        @SerialName("is_available")
        @JvmField val isAvailable: Boolean = false,
        @SerialName("available_reason")
        @JvmField val availableReason: AvailableReasonDataBean? = null
    ) {
        @Serializable
        data class AvailableReasonDataBean(
            @JvmField val title: String? = null,
            @JvmField val text: String? = null,
            @JvmField val message: String? = null
        )
    }
}

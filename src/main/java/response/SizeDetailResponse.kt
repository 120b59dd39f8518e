package response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The member's payback offer on one payback store's page: the visit mission (whether its
 * countdown runs, and the mileage it pays) and the payback rate of a purchase there.
 */
@Serializable
data class SizeDetailResponse(
    val data: SizeDetail? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Parcelize
    @Serializable
    data class SizeDetail(
        @SerialName("seller_no")
        val sellerNo: String = "",
        /** The visit mission's reward. */
        val mileage: Int = 0,
        /** The store's biz money per visit, sent with the visit mission's completion. */
        @SerialName("mileage_unit")
        val mileageUnit: Int = 0,
        /** The purchase payback rate, in percent; 0 shows no payback message. */
        @SerialName("discount_rate")
        val discountRate: Int = 0,
        /** Whether the page runs the visit mission's 10-second countdown. */
        @SerialName("visit_countdown_enabled")
        val visitCountdownEnabled: Boolean = false,
    ) : Parcelable
}

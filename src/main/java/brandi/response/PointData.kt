package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * users/self/point: the member's points. The order sheet keeps the amount typed to be used in
 * usePoint, next to the figures the server sends.
 */
@Serializable
class PointData(
    val data: DataBean = DataBean(),
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Serializable
    class DataBean(
        /** The points the member can spend. */
        val point: Int = 0,
        @SerialName("extinguished_points")
        val extinguishedPoints: Int = 0,
        /** The amount typed on the order sheet; not part of the response. */
        @SerialName("use_point")
        var usePoint: String? = null,
    ) {
        /** The points held, as the points page shows them in 원: the points the member can spend. */
        val pointCount: Int
            get() = point

        /** usePoint as a number; empty or unreadable text counts as 0. */
        val usePointValue: Double
            get() = usePoint?.toDoubleOrNull() ?: 0.0
    }
}

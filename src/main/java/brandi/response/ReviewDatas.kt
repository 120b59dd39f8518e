package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of writable reviews with the count of all of them. Paging reads a full page of 30 as a
 * sign that more may follow.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ReviewDatas")
data class ReviewDatas(
    @SerialName("total_count")
    val totalCount: Int = 0,
    @SerialName("order_details")
    val orderDetails: List<ReviewWriteData>? = null,
)

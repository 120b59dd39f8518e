/*
 * Models a JSON reply carrying a writable-review count and an ErrorDetail under "meta"; if either
 * key is absent, that part stays null.
 */
package brandi.response

import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AvailableReviewResponse")
data class AvailableReviewResponse(
    @SerialName("data")
    val data: ReviewWriteableCountData? = null,
    @SerialName("meta")
    val meta: ErrorDetail? = null
){
    /**
     * A missing "writable_review_count" key decodes as 0, not null.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AvailableReviewResponse.ReviewWriteableCountData")
    data class ReviewWriteableCountData(
        @SerialName("writable_review_count")
        val writableReviewCount: Int = 0
    )
}

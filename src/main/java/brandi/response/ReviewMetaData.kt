/*
 * Models the review summary response, which holds the total, photo and text review counts, the
 * photo count, an is_cloth flag and optional statistics, alongside the meta error detail from
 * BaseResponse.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ReviewMetaData")
data class ReviewMetaData(
    val data: DataBean,
    override val meta: ErrorDetail?,
) : BaseResponse() {

    /**
     * Every count defaults to 0, is_cloth to false and statistics to null, so keys missing from
     * the JSON still decode.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ReviewMetaData.DataBean")
    data class DataBean(
        @SerialName("total_review_count")
        val total_review_count: Int = 0,
        @SerialName("photo_review_count")
        val photo_review_count: Int = 0,
        @SerialName("text_review_count")
        val text_review_count: Int = 0,
        @SerialName("photo_count")
        val photo_count: Int = 0,
        @SerialName("is_cloth")
        val is_cloth: Boolean = false,
        @SerialName("statistics")
        val statistics: StatisticsBean? = null
    )
}

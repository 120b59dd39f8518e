/*
 * Wraps one recommendation payload with the meta error detail from BaseResponse. Because data has
 * no default, input lacking it fails to decode.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RecommendData")
data class RecommendData(
    val data: RecommendItem,
    override val meta: ErrorDetail?,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RecommendData.DataBean")
    data class RecommendItem(
        @SerialName("recommend_code") val recommendCode: String? = null,
        @SerialName("image_url") val imageUrl: String? = null,
        val text: String? = null,
    ) {

        /**
         * Replaces the generated text with one using the wire key names, while equals and hashCode
         * stay generated.
         */
        override fun toString(): String {
            return "DataBean(recommend_code=$recommendCode, image_url=$imageUrl, text=$text)"
        }
    }
}

/*
 * Holds review statistics: an overall satisfaction score and a list of wearing-sensation entries,
 * each with an id, name, description and ratio, decoded from snake_case keys.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 만족도 및 착용감 통계 데이터
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductsReviewsData.DataBean.StatisticsBean")
data class StatisticsBean(
    @SerialName("satisfaction")
    val satisfaction: Float = 0f,
    @SerialName("wearing_sensations")
    val wearing_sensations: List<WearingSensationsBean> = emptyList()
) {
    /**
     * Every field has a default, so an entry decodes even from an empty object, with the text
     * fields null and ratio 0.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductsReviewsData.DataBean.StatisticsBean.WearingSensationsBean")
    data class WearingSensationsBean(
        // 착용감 항목 ID
        @SerialName("id")
        val id: String? = null,
        // 착용감 항목 이름
        @SerialName("name")
        val name: String? = null,
        // 착용감 항목 설명
        @SerialName("description")
        val description: String? = null,
        @SerialName("ratio")
        val ratio: Float = 0f
    )
}

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The popular search keywords, in rank order.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.KeywordResult")
data class KeywordResult(
    @SerialName("data")
    val items: List<Item> = emptyList(),
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    /**
     * One ranked keyword. rankType names a RankType (any case); rankChange is how many places it
     * moved; time is when the ranking was made, in epoch seconds.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.KeywordResult.Item")
    data class Item(
        val keyword: String? = null,
        @SerialName("rank_type")
        val rankType: String? = null,
        @SerialName("rank_change")
        val rankChange: Int = 0,
        val time: Long = 0,
    ) {
        /** Declaration order matters: the ranking row picks its badge by ordinal. */
        enum class RankType {
            NEW,
            HOT,
            UP,
            DOWN,
            NORMAL,
        }
    }

    /** A keyword as a search row shows and sends it. */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.KeywordResult.Keyword")
    data class Keyword(
        @JvmField val text: String? = null,
    )
}

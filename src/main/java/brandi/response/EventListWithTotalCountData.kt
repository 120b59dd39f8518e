/*
 * Decodes an event list response whose data wraps a total count and the event list, with nullable
 * error metadata inherited from BaseResponse.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.EventListWithTotalCountData")
data class EventListWithTotalCountData(
    @SerialName("data") val data: DataBean,
    override val meta: ErrorDetail?
) : BaseResponse() {

    /**
     * A missing total_count decodes as 0 and a missing event_list as empty; an explicit null
     * event_list stays null.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.EventListWithTotalCountData.DataBean")
    data class DataBean(
        @SerialName("total_count")
        val total_count: Int = 0,

        @SerialName("event_list")
        val event_list: List<EventListResponse.Event>? = arrayListOf()
    )
}

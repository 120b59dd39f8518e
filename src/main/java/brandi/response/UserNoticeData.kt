package brandi.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the notice list: the pinned notices, drawn first, and the normal ones. A missing
 * list decodes as empty.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UserNoticeData")
data class UserNoticeData(
    @SerialName("fixed_notice_list")
    val fixedNoticeList: List<UserNotice> = emptyList(),
    @SerialName("normal_notice_list")
    val normalNoticeList: List<UserNotice> = emptyList()
) {
    /** The serializer NoticeListResponse's hand-written serializer names for its "data" element. */
    object UserNoticeDataSerializer : KSerializer<UserNoticeData> by UserNoticeData.serializer()
}

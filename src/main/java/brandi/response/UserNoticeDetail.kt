/*
 * Decodes one user notice from JSON, where each absent key takes the default shown; an id of -1
 * marks a missing id, and noticeType falls back to 1.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UserNoticeDetail")
data class UserNoticeDetail(
    @SerialName("id")
    val id: Int = -1,
    @SerialName("title")
    val title: String = "",
    @SerialName("regist_date")
    val registDate: String = "",
    @SerialName("is_fix")
    val isFix: Boolean = false,
    @SerialName("is_new")
    val isNew: Boolean = false,
    @SerialName("notice_type")
    val noticeType: Int = 1,
    @SerialName("contents")
    val contents: String = ""
)

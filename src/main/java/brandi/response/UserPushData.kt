package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a push setting change (POST or DELETE users/push): when the change was made and
 * the member's push consents after it.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UserPushData")
data class UserPushData(
    val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UserPushData.DataBean")
    data class DataBean(
        /** Epoch seconds of the change, shown in the settings toast. */
        @SerialName("completed_time")
        val completedTime: Long = 0,
        val push: MyProfileData.DataBean.PushBean? = null,
    )
}

/*
 * Models a response listing device entries, each holding a device type and code, on top of the
 * meta error detail from BaseResponse.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.GcmIDListData")
data class GcmIdListData(
    @SerialName("data")
    val data: List<DataBean> = emptyList(),

    override val meta: ErrorDetail?

) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.GcmIDListData.DataBean")
    data class DataBean(
        @SerialName("device_type")
        val device_type: String? = null,
        @SerialName("device_code")
        val device_code: String? = null
    )
}

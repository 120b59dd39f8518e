/*
 * Models a response that pairs an optional ErrorDetail meta with a required data object holding
 * one client_id string. Because data has no default, decoding fails when it is absent.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PbOrderResendResponseData")
data class PbOrderResendResponseData(
    @SerialName("meta") override val meta: ErrorDetail? = null,
    @SerialName("data") val data: DataBean
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PbOrderResendResponseData.DataBean")
    data class DataBean(
        @SerialName("client_id") val clientId: String
    )
}

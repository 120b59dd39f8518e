/*
 * Describes a JSON response whose data array decodes into a list of RefundReasonData entries.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because meta defaults to null, a payload with no meta key still decodes.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundReasonListResponse")
data class RefundReasonListResponse(
    @SerialName("data")
    val dataList: List<RefundReasonData>,
    @SerialName("meta")
    override val meta: ErrorDetail? = null
) : BaseResponse()

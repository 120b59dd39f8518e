/*
 * Wraps refund detail data and error meta into a BaseResponse envelope.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so even an empty JSON object decodes.
 */
@Serializable
data class RefundDetailResponse(
    @SerialName("data") val data: RefundDetailData? = null,
    @SerialName("meta") override val meta: ErrorDetail? = null
) : BaseResponse()

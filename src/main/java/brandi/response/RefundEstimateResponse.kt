/*
 * Wraps an optional refund estimate payload with error metadata; both default to null, so either
 * may be absent from the serialized input.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateResponse")
data class RefundEstimateResponse(
    val data: RefundEstimateData? = null,
    override val meta: ErrorDetail? = null
) : BaseResponse()

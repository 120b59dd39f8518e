package app.model.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.Serializable

/**
 * The answer to the payback seller activation check. Callers only look at whether it succeeded,
 * so only the meta part is kept.
 */
@Serializable
data class PbSellersActivationResponse(
    override val meta: ErrorDetail? = null
) : BaseResponse()

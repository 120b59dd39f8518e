package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.Serializable

/**
 * The answer to adding or removing a payback seller bookmark. Callers only look at whether it
 * succeeded, so only the meta part is kept.
 */
@Serializable
data class PbSellerBookmarkResponseData(
    override val meta: ErrorDetail? = null
) : BaseResponse()

package response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.Serializable

/**
 * The answer to a review edit (reviews/{id}/modify). Callers read only meta.
 */
@Serializable
data class ReviewResponse(
    override val meta: ErrorDetail? = null,
) : BaseResponse()

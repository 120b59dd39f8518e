/*
 * Wraps a list of photo review entries with optional error metadata, as a BaseResponse.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so a body without data or meta still decodes.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PhotoReviewData")
data class PhotoReviewData(
    val data: List<PhotoReviewBean> = emptyList(),
    override val meta: ErrorDetail? = null,
) : BaseResponse()

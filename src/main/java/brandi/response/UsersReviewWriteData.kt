/*
 * Carries a list of ReviewWriteData items with meta; neither key has a default, so
 * kotlinx.serialization requires both in the input.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewWriteData")
data class UsersReviewWriteData(
    val data: List<ReviewWriteData>,
    override val meta: ErrorDetail?
) : BaseResponse()

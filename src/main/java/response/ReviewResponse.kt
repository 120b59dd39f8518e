package response

import app.model.BaseResponse
import app.model.ErrorDetail
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import kotlinx.serialization.Serializable

/**
 * The answer to a review edit (reviews/{id}/modify): meta, and the review as edited, which the
 * review screen hands back to the list it came from.
 */
@Serializable
data class ReviewResponse(
    override val meta: ErrorDetail? = null,
    val data: ReviewsBean? = null,
) : BaseResponse()

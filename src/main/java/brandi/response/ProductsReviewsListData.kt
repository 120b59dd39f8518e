/*
 * Carries a list of product reviews, reusing the review type nested in UsersReviewsIsFirstData,
 * plus optional error metadata.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike data, meta has no default, so callers must pass it and decoding expects the field by
 * default.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductsReviewsListData")
data class ProductsReviewsListData(
    val data: List<UsersReviewsIsFirstData.DataBean.ReviewsBean> = ArrayList<UsersReviewsIsFirstData.DataBean.ReviewsBean>(),
    override val meta: ErrorDetail?,
) : BaseResponse()

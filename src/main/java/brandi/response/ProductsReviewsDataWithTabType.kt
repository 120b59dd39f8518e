/*
 * Pairs review page data with an error detail in meta for JSON decoding.
 */
package brandi.response

import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail

/**
 * Unlike data, meta has no default, so its key must appear even when null.
 */
@Serializable
data class ProductsReviewsDataWithTabType(
        val data: UsersReviewsIsFirstData.DataBean? = null,
        override val meta: ErrorDetail?
) : BaseResponse()

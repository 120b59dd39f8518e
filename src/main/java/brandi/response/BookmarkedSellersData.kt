/*
 * Serializable response holding bookmarked sellers and optional error metadata; absent fields
 * default to empty or null.
 */
package brandi.response

import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail

@Serializable
data class BookmarkedSellersData(
    val data: List<BookMarkRoute.Seller> = emptyList(),
    override val meta: ErrorDetail? = null
) : BaseResponse()

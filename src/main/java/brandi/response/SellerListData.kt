/*
 * Wraps a list of BookMarkRoute.Seller entries with meta and an optional searchStore string; a
 * missing data key decodes to an empty list.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerListData")
data class SellerListData(
    val data: List<BookMarkRoute.Seller> = ArrayList(),
    override val meta: ErrorDetail?,
    val searchStore: String? = null
) : BaseResponse()

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import response.SizeDetailResponse.SizeDetail

/**
 * A payback seller's activation for the member: the store's visit mission and payback offer
 * (a SizeDetail), which the product web page opens with. The fields are fields on the JVM for the
 * Java callers.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PayBackSellersResponse")
data class PayBackSellersResponse(
    @JvmField val data: SizeDetail? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse()

/*
 * Decodes a seller list response: SellerBean entries under data plus nullable error metadata.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties have defaults, so an empty JSON object decodes.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PbSellerListData")
data class PbSellerListData(
    override val meta: ErrorDetail? = null,
    @SerialName("data") val `data`: List<PbSellerInfoMainData.SellerBean> = listOf()
) : BaseResponse()

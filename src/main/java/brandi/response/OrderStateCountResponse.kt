/*
 * Decodes order state counts as a list under data, defaulting to empty, with error detail in meta
 * overriding BaseResponse's property.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrderStateCountResponse")
data class OrderStateCountResponse(
    val data: List<OrderStateCount> = listOf(),
    override val meta: ErrorDetail? = null
) : BaseResponse()

/*
 * Decodes a response carrying a single is_first_purchase flag inside "data", alongside an optional
 * "meta" error detail.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PendingMileagesResponseData")
data class PendingMileagesResponseData(
    @SerialName("meta")
    override val meta: ErrorDetail? = null,
    @SerialName("data")
    val data: DataBean
): BaseResponse() {
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PendingMileagesResponseData.DataBean")
    data class DataBean(
        @SerialName("is_first_purchase")
        val isFirstPurchase: Boolean = false
    )
}

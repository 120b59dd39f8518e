/*
 * Describes a JSON response for kotlinx.serialization: an availability result with an optional
 * message under data, and optional error details under meta.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CartIsAvailableData")
data class CartIsAvailableData(
    @SerialName("data")
    val data: DataEntity,
    @SerialName("meta")
    override val meta: ErrorDetail?,
) : BaseResponse() {
    /**
     * Both fields have defaults, so a missing result decodes as false and a missing message as
     * null, while an explicit JSON null still leaves result null.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CartIsAvailableData.DataEntity")
    data class DataEntity(
        @SerialName("result")
        var result: Boolean? = false,
        @SerialName("message")
        val message: String? = null,
    )
}

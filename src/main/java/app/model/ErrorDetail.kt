package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The "meta" object of every API response: the result code, the message to show, a fallback text
 * for ErrorMessages.describeError, and the error detail when the server sends one.
 */
@Serializable
@SerialName("kr.co.fenlerex.data.model.ErrorDetail")
data class ErrorDetail(
    @SerialName("code") val code: Int = 0,
    @SerialName("message") val message: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("detail") val detail: JsonElement? = null,
) {
    /**
     * The serializer the hand-written response serializers name for their "meta" element.
     */
    object MetaSerializer : KSerializer<ErrorDetail> by ErrorDetail.serializer()
}

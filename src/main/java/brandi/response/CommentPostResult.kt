package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to posting an event comment: the comment that was written, under "data".
 */
@Serializable
data class CommentPostResult(
    @SerialName("data") val item: Item? = null,
    override val meta: ErrorDetail? = null
) : BaseResponse() {

    @Serializable
    data class Item(
        @SerialName("id") val id: String? = null,
        @SerialName("text") val text: String? = null
    )
}

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to deleting several product bookmarks at once: del lists the ids the delete left in
 * place, so a missing del or an empty ids list means every bookmark went.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarksDeleteData")
data class BookmarksDeleteData(
    val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarksDeleteData.DataBean")
    data class DataBean(
        val del: Deleted? = null,
    )

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarksDeleteData.Deleted")
    data class Deleted(
        val ids: List<String>? = null,
    )
}

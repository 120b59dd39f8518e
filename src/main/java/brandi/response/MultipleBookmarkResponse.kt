/*
 * Models the result of a multi-item bookmark operation: success and fail id groups and the
 * previous folder, with error metadata.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 북마크 다중처리 결과
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MultipleBookmarkResponse")
data class MultipleBookmarkResponse(
    @SerialName("data") val data: DataEntity? = null,
    override val meta: ErrorDetail? = null
) : BaseResponse() {

    /**
     * Each field defaults to null, so a payload lacking success, fail or prev_folder still
     * decodes, and callers must null-check all three.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MultipleBookmarkResponse.DataEntity")
    data class DataEntity(
        @SerialName("success") val success: IdsBean? = null,
        @SerialName("fail") val fail: IdsBean? = null,
        @SerialName("prev_folder") val prevFolder: PrevFolder? = null
    )
}

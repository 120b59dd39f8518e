/*
 * Decodes a comments list response: comment entities plus nullable error metadata from
 * BaseResponse.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data list falls back to empty when the key is absent.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CommentsListData")
data class CommentsListData(
    @SerialName("data") @JvmField val data: List<CommentsEntity> = arrayListOf(),
    override val meta: ErrorDetail?
) : BaseResponse()

/*
 * Wraps the product-with-folder-filter payload in the shared BaseResponse shape, next to optional
 * error meta.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a body missing either key still decodes.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductWithFolderFilterData")
data class ProductWithFolderFilterData(
    @SerialName("data")
    val data: ProductWithFolderFilterDataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {
}

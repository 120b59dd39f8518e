/*
 * Serializable response holding a product list that defaults to empty when the key is absent, with
 * meta required in input.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.Serializable

@Serializable
data class OrderCompleteAdData(
    val data:List<ProductListData.ProductDataBean> = listOf(),
    override val meta: ErrorDetail?,
):BaseResponse()

/*
 * Holds a serializable first-page response for a new tab: a nullable banner URL, a nullable
 * product list, and error metadata.
 */
package brandi.response

import brandi.response.ProductListData.ProductDataBean
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.Serializable

@Serializable
data class MainNewFirstData(val data: DataBean, override val meta: ErrorDetail?) : BaseResponse() {
    @Serializable
    data class DataBean constructor(
        var new_tab_banner_url: String? = null,
          var products: List<ProductDataBean>? = null
    )
}

/*
 * Decodes a bulk seller bookmark result inside a BaseResponse envelope, splitting sellers into a
 * success list and a fail list.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellersMultipleBookmarksData(
    @SerialName("data")
    val data: DataBean,
    @SerialName("meta")
    override val meta: ErrorDetail?
  ) : BaseResponse() {
  /**
   * Either list is null when its key is absent, and both stay mutable after decoding.
   */
  @Serializable
  data class DataBean(
    @SerialName("success_list")
    var success_list: List<SellerModels.SellerEntity>? = null,
    @SerialName("fail_list")
    var fail_list: List<SellerModels.SellerEntity>? = null
  )
}

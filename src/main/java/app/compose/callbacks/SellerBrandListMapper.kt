/*
 * A list-update function that ignores the current list and returns the response's sellers, or an
 * empty list when the data or its sellers are null.
 */
package app.compose.callbacks

import brandi.response.PbSellerInfoMainData

class SellerBrandListMapper(
    val sellerInfo: PbSellerInfoMainData.DataBean?
) : (List<Any?>) -> List<PbSellerInfoMainData.SellerBean> {
    override fun invoke(sendState: List<Any?>): List<PbSellerInfoMainData.SellerBean> {
        return sellerInfo?.sellers ?: emptyList()
    }
}

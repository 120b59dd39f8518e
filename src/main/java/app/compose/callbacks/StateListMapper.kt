/*
 * Ignores the current list and returns the sellers of the held bean, or an empty list when the
 * bean or its sellers are null.
 */
package app.compose.callbacks

import brandi.response.PbSellerInfoMainData

class StateListMapper(
    private val state: PbSellerInfoMainData.DataBean?,
) : Function1<List<PbSellerInfoMainData.SellerBean>, List<PbSellerInfoMainData.SellerBean>?> {
    override fun invoke(list: List<PbSellerInfoMainData.SellerBean>): List<PbSellerInfoMainData.SellerBean>? {
        val sellers = this.state?.sellers
        return sellers ?: listOf()
    }
}

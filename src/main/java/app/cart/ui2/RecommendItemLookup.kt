/*
 * Gives every lazy-row item a null content type, whatever its index.
 */
package app.cart.ui2

import brandi.response.ProductListData

class RecommendItemLookup(private val list: List<ProductListData.ProductDataBean>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = list[index]
        // Items share no content type
        return null
    }
}

/*
 * Supplies each lazy-row item's key by passing its index and list element to RecommendKeyFactory.
 */
package app.cart.ui2

import brandi.response.ProductListData

class RecommendItemAdapter(private val keyFactory:RecommendKeyFactory, private val list: List<ProductListData.ProductDataBean>):((Int)->Any) {
    override fun invoke(index:Int): Any {
        val item=list[index]
        return keyFactory(index, item)
    }
}

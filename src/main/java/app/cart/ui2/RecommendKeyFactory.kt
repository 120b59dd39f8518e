/*
 * Builds a lazy-row key from the index alone, so a key follows the position, not the product.
 */
package app.cart.ui2

import brandi.response.ProductListData

class RecommendKeyFactory:((Int, ProductListData.ProductDataBean) -> Any) {
    override fun invoke(index:Int, item:ProductListData.ProductDataBean): Any {
        return "EmptyCartProductRecommend$index"

    }
}

package app.cart.ui2

import response.RecommendProductList

class RecommendKeyFactory:((Int, RecommendProductList.Product) -> Any) {
    override fun invoke(index:Int, item:RecommendProductList.Product): Any {
        // Key depends only on position, so keys stay unique but follow the slot, not the product.
        return "EmptyCartProductRecommend$index"

    }
}

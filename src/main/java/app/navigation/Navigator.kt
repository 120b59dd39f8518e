package app.navigation

import brandi.response.ProductListData

/** Where a product card's control sends the member on after its action on the product. */
fun interface Navigator {
    fun navigate(product: ProductListData.ProductDataBean)
}

/*
 * Pairs the id similar products were requested for with the fetched list.
 */
package app.home

import brandi.response.ProductListData.ProductDataBean

data class SimilarProductData(
    val recommendProductId: String,
    val productList: List<ProductDataBean>?
)

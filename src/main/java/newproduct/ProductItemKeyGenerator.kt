/*
 * Makes LazyColumn keys from the row index only; index 2 gives "product2".
 */
package newproduct

import brandi.response.ProductListData

internal class ProductItemKeyGenerator : (Int, List<ProductListData.ProductDataBean>) -> String {
    override fun invoke(index: Int, products: List<ProductListData.ProductDataBean>): String {
        return "product${index}"
    }
}

/*
 * Builds a list key from the index alone, so index 3 gives "product3" and the items argument never
 * changes the key.
 */
package app.shop.discount

import brandi.response.ProductListData

class ItemKeyGenerator : (Int, List<ProductListData.ProductDataBean>) -> String {
    override fun invoke(
        index: Int, items: List<ProductListData.ProductDataBean>
    ): String {
        return "product${index}"
    }
}

/*
 * Gives every product row the same content type, "PRODUCT TYPE", whatever its index, so all rows
 * share one type.
 */
package app.shop.discount

import brandi.response.ProductListData

class ProductTypeLookup(
    private val productItems: ArrayList<List<ProductListData.ProductDataBean>>
): (Int) -> String {
    override fun invoke(index: Int): String {
        val productItem = productItems.get(index)
        return "PRODUCT TYPE"
    }
}

/*
 * Maps a row index to its key by fetching that row's product chunk and passing both to the
 * ItemKeyGenerator.
 */
package app.shop.discount

import brandi.response.ProductListData

class ProductKeyMapper(
    private val keyGenerator: ItemKeyGenerator,
    private val productItems: ArrayList<List<ProductListData.ProductDataBean>>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        // get throws IndexOutOfBoundsException when index is outside productItems.
        val productItem = productItems.get(index)
        val key = keyGenerator.invoke(index, productItem)
        return key
    }
}

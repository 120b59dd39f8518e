/*
 * Gives a lazy-list key for a row index by passing the index and that row's product list to the
 * generator.
 */
package newproduct

import brandi.response.ProductListData
import java.util.ArrayList

internal class ItemKeyLookup(
    private val generator: ProductItemKeyGenerator,
    private val items: ArrayList<List<ProductListData.ProductDataBean>>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return generator(p1, items[p1])
    }
}

package newproduct

import java.util.ArrayList
import brandi.response.ProductListData

/**
 * Content-type lookup. The index read still throws when p1 is out of range.
 */
class ProductTypeLabel(
    private val items: ArrayList<List<ProductListData.ProductDataBean>>,
) : (Int) -> String {
    override fun invoke(p1: Int): String {
        // Every row shares the same content type.
        items[p1]
        return "PRODUCT TYPE"
    }
}

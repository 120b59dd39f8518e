/*
 * Returns "PRODUCT TYPE" for any in-range index; other indices throw.
 */
package app.product.tab

import brandi.response.CategoryData

internal class ProductTypeMapper(private val items: ArrayList<*>) : (Int) -> String {
    override fun invoke(index: Int): String {
        val categoryList = items[index]
        return "PRODUCT TYPE"
    }
}

/*
 * Maps any in-range index to the fixed label "PRODUCT TYPE"; other indices throw.
 */
package app.product.tab

import brandi.response.CategoryData

internal class ProductTypeLabelMapper(private val items: ArrayList<*>) : (Int) -> String {
    override fun invoke(index: Int): String {
        val categoryList = items[index]
        return "PRODUCT TYPE"
    }
}

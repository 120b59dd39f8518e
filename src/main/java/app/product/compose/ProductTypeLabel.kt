/*
 * Labels every index "PRODUCT TYPE"; an item that is not a List throws ClassCastException first.
 */
package app.product.compose

class ProductTypeLabel(private val items: ArrayList<Any>) : (Int) -> String {
    override fun invoke(index: Int): String {
        items[index] as List<*>
        return "PRODUCT TYPE"
    }
}

/*
 * Supplies the content type for first-section rows: every index yields "PRODUCT TYPE".
 */
package app.home.products

internal class ProductTypeKeyA(private val items: ArrayList<*>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        items[index]
        return "PRODUCT TYPE"

    }
}

/*
 * Supplies the content type for bottom-section rows: every index yields "PRODUCT TYPE".
 */
package app.home.products

internal class ProductTypeKeyC(private val items: ArrayList<*>) :
    Function1<Int, Any> {
    override fun invoke(position: Int): Any {
        items[position]
        return "PRODUCT TYPE"
    }

}

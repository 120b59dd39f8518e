/*
 * Supplies the content type for middle-section rows: every index yields "PRODUCT TYPE".
 */
package app.home.products

internal class ProductTypeKeyB(private val items: ArrayList<*>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        items[index]
        return "PRODUCT TYPE"
    }

}

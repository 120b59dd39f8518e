/*
 * Keys items as "product" plus offset plus index: offset 4 and index 1 give "product5".
 */
package app.product.tab

class ProductKeyFactory(val offset: Int) : Function2<Int, List<Any>, String> {
    override fun invoke(index: Int, list: List<Any>): String {
        val keyIndex = offset + index
        return "product$keyIndex"
    }
}

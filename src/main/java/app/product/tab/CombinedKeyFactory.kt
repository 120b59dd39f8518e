/*
 * Returns both stored counts plus the index as text, so counts 4 and 6 with index 2 give "12".
 */
package app.product.tab

class CombinedKeyFactory(val first: Int, val second: Int) : Function2<Int, List<Any>, String> {
    override fun invoke(o: Int, list: List<Any>): String {
        return (first + second + o).toString()
    }
}

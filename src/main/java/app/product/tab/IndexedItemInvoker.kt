package app.product.tab

/**
 * Keys the first product rows: keys is given the row index and the row; an index outside rows
 * throws.
 */
internal class IndexedItemInvoker(
    private val keys: (Any?, Any?) -> Any?,
    private val rows: ArrayList<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keys(index, rows[index])!!
}

package app.home.products

/**
 * Keys the bottom product rows. Their numbering goes on after the top and middle rows, shifted by
 * topSectionCount and columnCount as in ProductGridWithIndex: with 4 and 2, row 0 gives "product6".
 * The item is never read.
 */
internal class IndexedLabelFunction(
    private val topSectionCount: Int,
    private val columnCount: Int
) : Function2<Int, Any?, Any> {
    override fun invoke(position: Int, item: Any?): Any = "product" + (topSectionCount + columnCount + position)
}

package app.home.products

/**
 * Keys the middle product rows. Their numbering goes on after the top rows, the same number
 * ProductGrid gives the row's items: with topSectionCount 4, row 0 gives "product4". The item is
 * never read.
 */
internal class ProductLabelProvider(private val topSectionCount: Int) : Function2<Int, Any?, Any> {
    override fun invoke(index: Int, item: Any?): Any = "product" + (topSectionCount + index)
}

package app.product.tab

/**
 * Keys the middle product rows through ProductKeyFactory, given the row index and the row.
 */
internal class ProductKeyFactoryHolder(
    private val keys: ProductKeyFactory,
    private val rows: ArrayList<Any>,
) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = keys(index, rows[index] as List<Any>)
}

package app.product.tab

/**
 * Keys the last product rows through CombinedKeyFactory, given the row index and the row.
 */
internal class IndexedBannerKeys(
    private val keys: CombinedKeyFactory,
    private val rows: ArrayList<Any>,
) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = keys(index, rows[index] as List<Any>)
}

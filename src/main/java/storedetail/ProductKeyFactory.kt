/*
 * Builds a key from the row index alone, so index 3 gives "Product3"; the rows are ignored.
 */
package storedetail

class ProductKeyFactory : (Int, List<*>) -> String {
    override fun invoke(page: Int, rows: List<*>) = "Product$page"
}

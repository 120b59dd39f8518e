/*
 * Holds a product id together with a move index and a similar-product flag.
 */
package app.search.result

data class TryBookmarkProdItem (
    val prodId: String,
    val moveIndex: Int,
    val isAtSimilarProduct: Boolean
)

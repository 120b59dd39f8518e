package app.tracker.data

import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

/**
 * What a product bookmark change hands to the trackers (PaybackComponent.logProductBookmark and
 * logProductsBookmark).
 */
sealed class BookmarkLog {

    /** The products whose bookmark changed together; isBookmarked is false when they were released. */
    data class Products(
        val products: List<ProductDataTable>,
        val isBookmarked: Boolean,
    ) : BookmarkLog()

    /** One product as the trackers get it. */
    data class Item(
        val productId: String?,
        val productName: String?,
        val price: String?,
        val sellerId: String?,
    ) : BookmarkLog()
}

package app.bookmark.folder

import app.tracker.data.BookmarkLog
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

/**
 * The product as the bookmark trackers get it; the sale price stands in for the price when there is one.
 */
fun ProductDataTable.toTrackItem(): BookmarkLog.Item =
    BookmarkLog.Item(
        productId = id,
        productName = name,
        price = salePrice ?: price,
        sellerId = sellerId,
    )

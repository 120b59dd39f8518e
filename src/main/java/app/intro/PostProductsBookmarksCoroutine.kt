/*
 * Turns bookmarked order groups into ProductDataBean items, putting defaults in place of missing
 * fields, and posts them as bookmarks through the shop API. Any count other than one goes out as a
 * single multi-select request, while exactly one item uses the single-product endpoint. Each
 * filtered result goes to PostProductsBookmarksResult together with the original groups.
 */
package app.intro

import brandi.response.BookMarkRoute.ProductDataBean
import brandi.response.BookMarkRoute.OrderModelGroup
import kotlinx.coroutines.flow.collectLatest

class PostProductsBookmarksCoroutine(
    private val bookmarks: ArrayList<OrderModelGroup>,
    private val viewModel: IntroViewModel
) {
    suspend operator fun invoke() {
        val products: ArrayList<ProductDataBean> = ArrayList(bookmarks.size)

        for (it in bookmarks) {
            // A missing id becomes "0", and the single-item branch still parses that with toInt.
            val productId = it.productId ?: "0"
            val productName = it.productName ?: ""
            val imageUrl = it.imageUrl ?: ""
            // Seconds left until the time-limited bookmark count expires
            val freeExpireTime = it.bookmarkExpireTime - System.currentTimeMillis() / 1000
            // Example: with expiry 1000 s ahead and isBookmark true, adjustedBookmarkCount is used
            // (0 if null). Once the time has passed, or the item is not bookmarked, the plain
            // bookmarkCount is used.
            val bookmarkCount =
                if (it.isBookmark && freeExpireTime > 0) it.adjustedBookmarkCount ?: 0
                else it.bookmarkCount
            val isSoldOut = it.isSoldOut ?: false
            val isTodayDeparture = it.isNew ?: false
            val stockQuant = it.stockCount ?: 0L
            val sellerName = it.sellerName ?: ""
            val sellerCode = it.sellerCode ?: ""
            val isSoldOutTemp = it.isTemporarySoldOut ?: false
            val productData = ProductDataBean(
                imageUrl = imageUrl,
                isLike = it.checkBookmarked(),
                bookmarkCount = bookmarkCount,
                id = productId,
                name = productName,
                brandName = it.brandName,
                soldoutType = isSoldOut,
                newType = isTodayDeparture,
                stockCount = stockQuant,
                sellerName = sellerName,
                sellerCode = sellerCode,
                isTemporarySoldOut = isSoldOutTemp
            )
            products.add(productData)
        }

        with(viewModel) {
            (if (bookmarks.size != 1) {
                viewModel.shopApi.postProductsBookmarks(
                    guestId = null,
                    multiSelect = true,
                    data = products,
                    bookmark = true
                )
            } else {
                viewModel.shopApi.postProductBookmark(
                    id = products[0].id.toInt(),
                    price = products[0].salePrice.toInt(),
                    guestId = null,
                    bookmark = true
                )
            }).filteredFlow()
                .collectLatest(PostProductsBookmarksResult(bookmarks, viewModel)::emit)
        }
    }
}

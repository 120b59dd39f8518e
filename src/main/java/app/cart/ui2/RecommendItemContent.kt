/*
 * Draws one recommended product as a fixed-width ProductCard inside a lazy row. Items at either
 * edge get extra outer spacing, and the log data is tagged with the item's position.
 */
package app.cart.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import listing.ProductList
import mapper.toLogData
import product.ProductBadge
import product.ProductCard
import app.product3.ProductTag
import response.RecommendProductList

class RecommendItemContent(
    private val items: List<RecommendProductList.Product>,
    private val padding: Int,
    private val listState: LazyListState,
    private val allItems: List<RecommendProductList.Product>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val currentItem = items[index]
        val isFirstItem = index == 0
        // The last index is judged against allItems rather than items; CartRecommendListContent
        // passes the same list as both.
        val isLastItem = index == allItems.size - 1
        // The first and last items get extra outer spacing
        val leftPadding = if (isFirstItem) 12 else 0
        // With three items, index 0 gets start 16dp and end 4dp, index 1 gets 4dp on both sides,
        // and index 2 gets start 4dp and end 16dp. A lone item gets 16dp on both sides.
        val rightPadding = if (isLastItem) 12 else 0
        val logData = currentItem.toLogData()
        logData.position = index

        // The padding value becomes the card's width in dp. The key string uses the same format as
        // RecommendKeyFactory.
        ProductCard(
            modifier =    Modifier.padding(
                start = (leftPadding+4).dp,
                top = 0.dp,
                end = (rightPadding+4).dp,
                bottom = 0.dp
            ).width(padding.dp),
            index = index,
            key = "EmptyCartProductRecommend$index",
            i = index,
            productData = currentItem,
            isRivatePrdt = false,
            isExposableEvent = false,
            hasTag = ProductTag.TodayTag,
            badge = ProductBadge.NONE,
            listType = ProductList.Type.RECOMMEND,
            listState = listState,
            logData = logData
        )
    }
}

/*
 * Renders one product card of the horizontal recently viewed row. An instance holds the whole
 * product list, a card width in dp and the row's LazyListState. Invoking it with an index picks
 * that product and adds outer edge padding. It then builds analytics info tagged with that
 * position and the Mypage screen, and passes everything positionally to ProductItem.
 */
package app.compose.mypage

import analytics.payback.toProductItemInfo
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.MyPageData
import app.product3.ContentStyle
import app.product3.ProductItem
import app.product3.ProductTag
import app.product3.ProductThumbnail
import analytics.payback.NavItem

class RecentlyViewedItem(
    private val productList: List<MyPageData.Product>,
    private val itemWidth: Float,
    private val listState: LazyListState
) {
    /**
     * index must lie within productList, because productList[index] throws otherwise; the row's
     * items(count = size) keeps it in range.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Only the first card gets 16dp start padding and only the last gets 16dp end padding; the
        // cards between have an 8dp end gap. A single-product list gets both.
        val isFirst = index == 0
        val isLast = index == productList.size - 1

        ProductItem(
            Modifier
                .padding(
                    start = if (isFirst) 16.dp else 0.dp,
                    end = if (isLast) 16.dp else 8.dp
                )
                .width(itemWidth.dp),
            index,
            0,
            productList[index],
            false,
            false,
            false,
            ProductTag.None,
            null,
            ContentStyle.NONE,
            null,
            toProductItemInfo(productList[index]).also { info ->
                info.position = index
                // The info object is changed after toProductItemInfo returns, so its position and
                // screen reflect this row slot.
                info.screen = NavItem.Mypage
            },
            0,
            ProductThumbnail(16, 63),
            null,
            null,
            true,
            null,
            false,
            listState,
            false,
            true,
            "recentlyViewProduct$index",
            null
        )
    }
}

/*
 * Renders one entry of a best-products list. It looks up the product at the given index and builds
 * a log model from it with a fixed title. It then draws a ProductItem with padding that depends on
 * the item's position, and may add a 28dp spacer below. The list state and the item width come
 * from the constructor fields.
 */
package app.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.mapper.toProductModelFromSummary
import brandi.response.ProductListData
import analytics.payback.NavItem
import app.product3.GridColumns
import app.product3.ProductItem
import app.product3.ProductTag
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

class BestProductItem(
    val products: List<*>,
    val tags: List<Any?>,
    val bottomPadding: Float,
    val onItemClick: LazyListState,
    val showDivider: Boolean
) {

    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        p2: Int
    ) {
        val index = p2
        // Throws ClassCastException if the element at index is not a ProductDataBean, and an index
        // outside products throws before the cast.
        val product = products[index] as ProductListData.ProductDataBean
        val isFirst = index == 0
        // The last position is measured against tags.size: with 3 tags, index 2 gets start 0 and
        // end 16, and with 1 tag, index 0 gets 16 on both sides.
        val isLast = index == tags.size - 1
        Column {
            val layoutName = "BestProduct" + index
            val bestTag = product.toProductModelFromSummary()
            val tagName = "요즘 뜨는 스타일!"
            // The log model carries this index and the fixed title, and is passed as listLogInfo.
            bestTag.index = index
            bestTag.title = tagName
            // Outer items get a 16 start/end inset, inner gaps are 8
            val modifier = Modifier.padding(start = (if (isFirst) 16f else 0f).dp, end = (if (isLast) 16f else 8f).dp).width(bottomPadding.dp)
            ProductItem(
                modifier = modifier,
                index = index,
                columnKey = layoutName,
                productData = product,
                showTop = false,
                showBottom = false,
                countType = ProductTag.TodayTag,
                spacing = GridColumns.ONE,
                tracker = NavItem.StoreDetail,
                listState = onItemClick,
                listLogInfo = bestTag,
                topPadding = 0
            )
            // The 28dp gap is added only when showDivider is set and the product has neither today
            // nor overseas delivery.
            if (!product.isTodayDelivery && !product.isOverseasDelivery && showDivider) {
                Spacer(Modifier.height(28f.dp))
            }
        }
    }
}

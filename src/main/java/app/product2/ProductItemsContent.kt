/*
 * Draws one row of product cards for the recent-products grid. Each card's id is its position in
 * the whole grid, from row index times column count plus its place in the row: row 2 with three
 * columns gives 6, 7 and 8. Each card also gets tracking data built from the product and a delete
 * handler bound to the screen. The screen's navItem picks the analytics section for both the
 * tracking data and the card.
 */
package app.product2

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.list.FilterRepositoryHolder
import app.mapper.toProductModelFromDetail
import analytics.payback.NavItem
import app.product3.ContentColors
import app.product3.ContentStyle
import app.product3.ProductFontStyle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.product3.FooterContent
import app.product3.ProductTag as ProductBadge
import app.product3.GridColumns as ProductColumn
import app.product3.ProductItem
import app.theme.AppColors
import brandi.response.BookMarkRoute.OrderModelGroup

class ProductItemsContent(
    private val products: List<OrderModelGroup>,
    private val index: Int,
    private val fragment: RecentProductScreen,
    private val listState: FilterRepositoryHolder
) {

    @Composable
    operator fun invoke() {
        val navItem = fragment.navItem
        val columnCount = fragment.columnCount
        products.forEachIndexed { i, product ->
            val id = index * columnCount + i
            val trackingData = product.toProductModelFromDetail()
            // Same grid position as id, so the tracking index matches the card's place in the
            // grid.
            trackingData.index = index * columnCount + i
            // MyPage maps to RecentlyViewed, and any other navItem, null included, maps to
            // WishPage. This is the same rule as RecentProductScreen.getEvents.
            trackingData.item = if (navItem == NavItem.MyPage) NavItem.RecentlyViewed else NavItem.WishPage

            // Arguments are positional. The card layout is fixed at ProductColumn.THREE while ids
            // use fragment.columnCount, so the two must agree. Every card in one row shares the
            // key string "product$index".
            ProductItem(
                Modifier,
                id,
                i,
                product,
                true,
                false,
                false,
                ProductBadge.None,
                FooterContent.BottomText,
                ProductColumn.THREE,
                DeleteProductHandler(fragment),
                trackingData,
                16,
                ProductFontStyle(),
                ContentColors(AppColors.primaryText, Color(1713382441)),
                ContentStyle(),
                false,
                PaddingValues(end = 8.dp, bottom = 8.dp),
                false,
                listState.lazyListState,
                false,
                true,
                "product$index",
                if (navItem == NavItem.MyPage) NavItem.RecentlyViewed else NavItem.WishPage
            )
        }
    }

}

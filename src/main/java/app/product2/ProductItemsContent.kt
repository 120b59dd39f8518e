package app.product2

import a3.b_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.list.FilterRepositoryHolder
import app.mapper.toTrackingData
import analytics.payback.NavItem
import app.product3.ContentColors
import app.product3.ContentStyle
import app.product3.ProductBadge
import app.product3.ProductColumn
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
            val trackingData = product.toTrackingData()
            // Same value as id.
            trackingData.position = index * columnCount + i
            // Anything but MyPage, null included, maps to WishPage.
            trackingData.navItem = if (navItem == NavItem.MyPage) NavItem.RecentlyViewed else NavItem.WishPage

            ProductItem(
                Modifier,
                id,
                i,
                product,
                true,
                false,
                false,
                ProductBadge.None,
                null,
                ProductColumn.THREE,
                DeleteProductHandler(fragment),
                trackingData,
                16,
                ContentStyle(18, 36),
                ContentColors(AppColors.primaryText, b_2.b(1713382441)),
                null,
                false,
                null,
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

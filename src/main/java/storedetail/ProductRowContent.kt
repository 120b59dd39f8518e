package storedetail

import androidx.compose.runtime.Composable
import analytics.payback.NavItem
import app.base.list.FilterRepositoryHolder
import app.base.ui.showContentBox
import app.mapper.toProductModelFromSummary
import app.product3.ProductItem
import app.product3.ProductTag
import brandi.response.DataType2
import brandi.response.ProductListData

/**
 * One row of the store's product grid (page is the row's index, two products a row): each product
 * at position page * 2 + its index, every item of the row keyed "Product" and the page, tracked as
 * StoreDetail without a keyword and StoreDetailAlt with one. The tracking title is "검색" while
 * searching, "전체" for the whole store and the category's name otherwise.
 */
@Composable
fun ProductListContent(
    row: List<ProductListData.ProductDataBean>,
    page: Int,
    keyword: String,
    screen: StoreDetailScreen,
    listState: FilterRepositoryHolder,
) {
    val category = screen.valueOf(screen.viewModel.state.productFilter).categoryFilter.selectedCategoryData
    showContentBox {
        row.forEachIndexed { index, product ->
            val position = page * 2 + index
            val trackingText = product.toProductModelFromSummary()
            trackingText.index = position
            trackingText.title = when {
                keyword.isNotEmpty() -> "검색"
                category.dataType == DataType2.ALL -> "전체"
                else -> category.name
            }
            ProductItem(
                index = position,
                columnKey = "Product$page",
                imageIndex = index,
                productData = product,
                showTop = false,
                showBottom = false,
                countType = ProductTag.Purchase,
                tracker = if (keyword.isEmpty()) NavItem.StoreDetail else NavItem.StoreDetailAlt,
                listState = listState.listState,
                listLogInfo = trackingText,
            )
        }
    }
}

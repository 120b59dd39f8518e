package app.category.ui

import androidx.compose.runtime.Composable
import analytics.payback.NavItem
import app.base.list.FilterRepositoryHolder
import app.filter.ProductFilter
import app.mapper.toProductModelFromSummary
import app.product3.ProductItem
import brandi.response.ProductListData

/**
 * One row of the category's product grid: each product of the row as a product card, logged with
 * its position in the whole grid, the filter and the category it was found under.
 */
@Composable
fun ProductSectionContent(
    items: List<*>,
    viewModel: CategoryListScreen,
    state: CategoryState,
    index: Int,
    productFilter: ProductFilter?,
    callbacks: FilterRepositoryHolder
) {
    items.forEachIndexed { column, item ->
        val product = item as ProductListData.ProductDataBean
        // The category is read again for each product. A child category is logged under its own
        // name and a parent one as "전체"; any other category gets no subtitle.
        val category = productFilter?.categoryFilter?.getSelectedCategory()
        val categoryName = when {
            category == null -> null
            category.isChild -> category.name
            category.isParent -> "전체"
            else -> null
        }
        // Position across the whole grid, two products a row. For example, row 3, column 1 gives 7.
        val position = index * 2 + column
        val tracker = viewModel.createScreenEvent()
        val logInfo = product.toProductModelFromSummary().apply {
            this.index = position
            this.state = productFilter
            title = NavItem.CategoryList.screenName
            subtitle = categoryName
            maxLength = null
        }
        ProductItem(
            index = position,
            columnKey = "Product$index",
            imageIndex = column,
            productData = product,
            tracker = tracker,
            listState = callbacks.listState,
            listLogInfo = logInfo,
        )
    }
}

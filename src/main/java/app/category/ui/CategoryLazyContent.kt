/*
 * Fills a lazy list for a category screen in a fixed order: a tab row when items is non-empty,
 * then the sponsored banner, then a sticky sort and filter header when a filter exists, then the
 * products.
 */
package app.category.ui

import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.base.ui.chunked
import app.filter.ProductFilter
import brandi.response.CategoryData

@OptIn(ExperimentalFoundationApi::class)
class CategoryLazyContent(
    val items: List<CategoryData>,
    val productFilter: ProductFilter?,
    val viewModel: CategoryListScreen,
    val state: CategoryState,
    val callbacks: FilterRepositoryHolder
) : (LazyListScope) -> Unit by { scope ->
    if (items.isNotEmpty()) {
        scope.item {
            CategoryTabsItem(items, viewModel, state)
        }
    }
    scope.item {
        DeliveryToggleItem(viewModel, state)
    }

    productFilter?.let {
        scope.stickyHeader(key = "DefaultFilter_stickyHeader", contentType = "DefaultFilter_stickyHeader") {
            DefaultFilterHeaderItem(viewModel, it)
        }
    }
    // products are shown two per row
    val products = chunked(2, state.productList.get(viewModel))
    /**
     * Row keys come from ModelFactory(0), so row 3 gets the key Product3. Every row shares one
     * content type.
     */
    scope.items(products.size, ItemKeyMapper(ModelFactory(0), products), ItemContentTypeMapper(products)) { index ->
        ProductSectionItem(products, index, viewModel, state, productFilter, callbacks)
    }
}

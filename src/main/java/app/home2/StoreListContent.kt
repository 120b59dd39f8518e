/*
 * Builds the store list's lazy column as a function applied to a LazyListScope. The rows come in a
 * fixed order: an optional root-category row, a spacer, and a header with count, products and
 * order. Each store then gets a keyed title, an optional filter row and a divider. The column
 * always ends with a loading item.
 */
package app.home2

import brandi.response.BookMarkRoute
import brandi.response.CategoryData
import brandi.response.ProductListData
import app.filter.ProductFilter
import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyListScope

class StoreListContent(
    private val categories: List<CategoryData>,
    private val storeInfos: List<BookMarkRoute.Seller>?,
    private val rootCategory: CategoryData,
    private val header: StoreListScreen,
    private val totalCount: Int,
    private val products: List<ProductListData.ProductDataBean>,
    private val orderFilter: OrderType,
    private val scope: FilterRepositoryHolder,
    private val state: ProductFilter
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumnScope: LazyListScope) {
        // The root-category row appears only with three or more categories.
        if (categories.size > 2) {
            lazyColumnScope.item(
                content = StoreListScreen.CategoryRootContent(categories, rootCategory, header)
            )
        }
        lazyColumnScope.item(
            content = StoreListItems.spacerItem
        )
        lazyColumnScope.item(
            content = StoreListScreen.SubCategoryContent(totalCount, products, header, orderFilter)
        )
        // A null store list adds no store rows. Only title items get keys, and these are built
        // from the index.
        storeInfos?.onEachIndexed { index, storeInfo ->
            lazyColumnScope.item(
                key = "storeInfo$index",
                content = StoreListScreen.StoreTitleContent(scope, orderFilter, header, storeInfo, index)
            )
            // The filter row needs a store with items at index 0 to 19. Later stores show only a
            // title and a divider.
            if (!storeInfo.items.isNullOrEmpty()) {
                if (index < 20) {
                    lazyColumnScope.item(
                        content = StoreListScreen.StoreFilterContent(header, scope, storeInfo, state)
                    )
                }
            }
            lazyColumnScope.item(
                content = StoreListItems.dividerItem
            )
        }
        // The loading item comes after all stores, even when there are none.
        lazyColumnScope.item(
            content = StoreListItems.loadingItem
        )
    }
}

package app.home2

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import brandi.response.BookMarkRoute
import brandi.response.CategoryData

/**
 * @param rootCategoryList List of root categories.
 * @param currentSelectedRootCategory Currently selected root category
 * @param storeRankList List of [BookMarkRoute.Seller]
 * @param totalCount Total item count
 * @param productFilter Current product filter
 * @param selectedOrderFilter Currently selected order
 */
data class PagerStoreListState(
    val rootCategoryList: SavedValueState<List<CategoryData>>,
    val currentSelectedRootCategory: SavedValueState<CategoryData>,
    val storeRankList: SavedValueState<List<BookMarkRoute.Seller>?>,
    val totalCount: SavedValueState<Int>,
    val productFilter: SavedValueState<ProductFilter>,
    val selectedOrderFilter: SavedValueState<OrderType>
) : PagerScreenState

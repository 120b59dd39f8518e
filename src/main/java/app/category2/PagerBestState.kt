/*
 * Holds the best-products pager screen's state, with one SavedValueState per value: the popup
 * flag, both category rows and their current picks, the loaded products, the product filter, the
 * order-period choices and a scroll time.
 */
package app.category2

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import app.page.best.PeriodType as OrderFilterType
import brandi.response.CategoryData
import brandi.response.ProductListData

data class PagerBestState(
    val isVisiblePopUp: SavedValueState<Boolean>,
    val rootCategory: SavedValueState<List<CategoryData>>,
    val firstCategory: SavedValueState<List<CategoryData>>,
    val productList: SavedValueState<List<ProductListData.ProductDataBean>?>,
    val productFilter: SavedValueState<ProductFilter>,
    val orderFilterTypeList: SavedValueState<List<OrderFilterType>>,
    val currentRootCategory: SavedValueState<CategoryData>,
    val currentFirstCategory: SavedValueState<CategoryData>,
    val centerToScrollTime: SavedValueState<Long>,
) : PagerScreenState

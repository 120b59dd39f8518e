package app.page.best

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import brandi.response.CategoryData
import brandi.response.ProductListData

/**
 * Every field is a SavedValueState. productFilter holds a ProductFilter, while the period choices
 * in orderFilterTypeList use PeriodType.
 */
internal data class PagerBestState(
    val isVisiblePopUp: SavedValueState<Boolean>,
    val rootCategory: SavedValueState<List<CategoryData>>,
    val firstCategory: SavedValueState<List<CategoryData>?>,
    val productList: SavedValueState<List<ProductListData.ProductDataBean>?>,
    val productFilter: SavedValueState<ProductFilter>,
    val orderFilterTypeList: SavedValueState<List<PeriodType>>,
    val currentRootCategory: SavedValueState<CategoryData>,
    val currentFirstCategory: SavedValueState<CategoryData?>,
    val centerToScrollTime: SavedValueState<Long>,
    val isVisibleRootCategoryTab: SavedValueState<Boolean>,
): PagerScreenState

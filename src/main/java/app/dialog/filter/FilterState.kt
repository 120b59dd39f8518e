/*
 * Holds the whole observable state of the bottom filter sheet as one value. Each field is either a
 * list state (PagedListState), a single saved value (SavedValueState) or the selected option
 * values keyed by an Int (selectOptionMap). Most pickers come as pairs: a list of what can be
 * chosen and a list or value of what is chosen, such as rootCategoryList with selectRootCategory
 * or colorList with selectColorList. The price and percent bounds are kept as strings.
 * productFilter2 carries the combined filter, and undoCategoryType, undoProductFilter and
 * undoCount keep what an undo needs. The reducers and callbacks in this package read these fields
 * or produce values of their types.
 */
package app.dialog.filter

import app.base.ui.MutableMapState
import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import app.model.Result
import brandi.response.CategoryData
import brandi.response.CategoryFilterData2
import brandi.response.FilterEntity
import brandi.response.ProductListData
import brandi.response.ProductListDataWithTotalCount

/**
 * Because this is a data class, two instances are equal when every field is equal, and copy() can
 * replace single fields while keeping the rest.
 */
data class FilterState(
    val titleList: PagedListState<NudgeType>,
    val rootCategoryList: PagedListState<CategoryData>,
    val selectRootCategory: SavedValueState<CategoryData?>,
    val parentCategoryList: PagedListState<CategoryData>,
    val selectParentCategory: SavedValueState<CategoryData?>,
    val childCategoryList: PagedListState<CategoryData>,
    val selectChildCategoryList: PagedListState<CategoryData>,
    val optionList: PagedListState<CategoryFilterData2.CategoryFilterBean>,
    val selectOptionMap: MutableMapState<Int, List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue>>,
    val styleList: PagedListState<FilterEntity>,
    val selectStyleList: PagedListState<FilterEntity>,
    val colorList: PagedListState<FilterEntity>,
    val selectColorList: PagedListState<FilterEntity>,
    val ageList: PagedListState<FilterEntity>,
    val selectAgeList: PagedListState<FilterEntity>,
    val startPriceValue: SavedValueState<String>,
    val endPriceValue: SavedValueState<String>,
    val isPercentFocused: SavedValueState<Boolean>,
    val startPercentValue: SavedValueState<String>,
    val endPercentValue: SavedValueState<String>,
    val previewProductList: PagedListState<ProductListData.ProductDataBean>,
    val searchProductCount: SavedValueState<Int>,
    val productFilter2: SavedValueState<ProductFilter>,
    val productListApiError: SavedValueState<Result.Error?>,
    val undoCategoryType: SavedValueState<ResetLevel>,
    val undoProductFilter: SavedValueState<ProductFilter?>,
    val undoCount: SavedValueState<Int>,
    val firstPriceFocus: SavedValueState<Boolean>,
    val secondPriceFocus: SavedValueState<Boolean>,
    val pricePositionType: SavedValueState<InputPosition?>,
    val keyboardHeightPx: SavedValueState<Int>,
    val dividerHeight: SavedValueState<Int>,
    val matchCategory: SavedValueState<CategoryData?>,
    val mappingTitle: SavedValueState<String>,
    val resultDataForSearchResultScreen: SavedValueState<ProductListDataWithTotalCount.DataBean?>,
    val isShowPreviewFromApi: SavedValueState<Boolean>,     // api가 프리뷰를 보라고 했는지 여부
    val isShowPreviewToggleByUser: SavedValueState<Boolean>,     // 유저가 프리뷰 토글의 온오프 여부
    val isTodayDelivery: SavedValueState<Boolean>,
    /** What the preview area says while it shows no product: why there is none. Null while products show. */
    val previewMessage: SavedValueState<String?>,
    /** Whether the sheet filters a search (it was opened with a keyword). */
    val fromSearch: SavedValueState<Boolean>,
) : PagerScreenState

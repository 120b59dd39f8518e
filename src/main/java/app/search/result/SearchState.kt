package app.search.result

import androidx.compose.ui.text.input.TextFieldValue
import analytics.payback.NavItem
import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import app.dialog.filter.NudgeType
import app.filter.ProductFilter
import app.home.SimilarProductData
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import brandi.response.FilterEntity
import brandi.response.ProductListData
import brandi.response.ProductListDataWithTotalCount
import app.search.SearchType

/**
 * Screen state implementing StateRenderer, with every field held in SavedValueState or
 * PagedListState. Only the first result, the nudge section and the fragment's arguments are
 * nullable (null until they arrive); SearchResultViewModel fills every other field from the start.
 * The select-nudge fields page single FilterEntity or FilterOptionValue items, while the matching
 * nudge fields page whole lists of them. Start and end price are separate ints (1 and 300000 by
 * default), so either bound can move alone.
 */
data class SearchState(
    val searchType: SavedValueState<SearchType>,
    val lastTrackerType: SavedValueState<NavItem?>,
    val inputMethod: SavedValueState<String?>,
    @JvmField
    val searchQuery: SavedValueState<TextFieldValue>,
    val productListDataWithTotalCount: SavedValueState<ProductListDataWithTotalCount.DataBean?>,
    val productListData: SavedValueState<List<ProductListData.ProductDataBean>>,
    val productFilter: SavedValueState<ProductFilter>,
    val isTodayDelivery: SavedValueState<Boolean>,
    val sortString: SavedValueState<String>,
    val filterCount: SavedValueState<Int>,
    val filterList: SavedValueState<List<SearchFilter>>,
    val recommendProductList: SavedValueState<List<ProductListData.ProductDataBean>>,
    @JvmField
    val isFilterPreviewOn: SavedValueState<Boolean>,
    val selectNudgeColorList: PagedListState<FilterEntity>,
    val selectNudgeStyleList: PagedListState<FilterEntity>,
    val selectNudgeOptionList: PagedListState<FilterOptionValue>,
    val selectNudgeStartPrice: SavedValueState<Int>,
    val selectNudgeEndPrice: SavedValueState<Int>,
    val nudgeOptionList: PagedListState<List<FilterOptionValue>>,
    val nudgeColorList: PagedListState<List<FilterEntity>>,
    val nudgeStyleList: PagedListState<List<FilterEntity>>,
    val filterNudgeType: SavedValueState<NudgeType?>,
    val tryBookmarkProductIdAndPositionList: PagedListState<TryBookmarkProdItem>,
    val tmpProductIdListForFolderNudge: PagedListState<String>,
    val productListForFolderNudge: PagedListState<ProductListData.ProductDataBean>,
    val isAbleOfFolderNudge: SavedValueState<Boolean>,
    val similarProductListWithProductId: SavedValueState<SimilarProductData>,
    val lastNudgeIndex: SavedValueState<Int>,
    val isHorizontalAnimation: SavedValueState<Boolean>,
) : StateRenderer

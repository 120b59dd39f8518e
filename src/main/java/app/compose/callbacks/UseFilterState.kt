package app.compose.callbacks

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import app.callbacks3.FilterCategory
import app.callbacks3.SellerFilterItem
import app.model.dto.MaintenanceResponse
import brandi.response.BannerData
import brandi.response.CategoryData
import brandi.response.FilterEntity
import brandi.response.PbSellerInfoMainData

/**
 * Screen state for the seller filter screen. The screen, original and by-filter seller lists are
 * kept apart. The search field accepts input only while originalSellerList is not empty.
 */
data class State(
    val totalCount: SavedValueState<Int?>,
    val isUseFilter: SavedValueState<Boolean>,
    val screenSellerList: PagedListState<PbSellerInfoMainData.SellerBean>,
    val originalSellerList: PagedListState<PbSellerInfoMainData.SellerBean>,
    val _sellerListByFilter: PagedListState<PbSellerInfoMainData.SellerBean>,
    val useFilterMenuList: PagedListState<FilterCategory>,
    val selectedRootCategory: SavedValueState<CategoryData?>,

    val selectedStyleList: PagedListState<SellerFilterItem>,
    val selectedAgeList: PagedListState<FilterEntity>,
    val isSelectedBookmark: SavedValueState<Boolean>,
    val searchTextFieldValue: SavedValueState<TextFieldValue>,
    val banners: PagedListState<BannerData>,
    val maintenanceResponse: SavedValueState<MaintenanceResponse?>,
) : StateRenderer {
    /** Whether a filter is applied (the reset button shows and the chips sit closer), as the store list screen reads it. */
    val isFilterApplied: SavedValueState<Boolean>
        get() = isUseFilter

    /** The store search field's text, as the store list screen reads it. */
    val searchQuery: SavedValueState<TextFieldValue>
        get() = searchTextFieldValue
}

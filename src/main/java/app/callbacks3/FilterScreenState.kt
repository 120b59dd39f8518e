/*
 * Groups every value the filter screen shows into one data class made of saved single values and
 * paged lists. The list and selected-list pairs for categories, styles and ages keep the options
 * and the user's picks as separate holders. The price and sale ranges hold float ranges, and the
 * preview and confirm text fields drive the thumbnail preview and the button label.
 */
package app.callbacks3

import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import brandi.response.CategoryData
import brandi.response.FilterEntity
import brandi.response.ProductListData

/**
 * Because this is a data class, equality, hashCode and copy cover all nineteen properties.
 * Replacing one property through copy leaves the other holders shared with the original.
 */
data class FilterScreenState(
    val isUseFilter: SavedValueState<Boolean>,
    val useFilterMenuList: PagedListState<FilterCategory>,
    val rootCategoryList: PagedListState<CategoryData>,
    val selectedRootCategory: SavedValueState<CategoryData?>,

    val firstCategoryList: PagedListState<CategoryData>,
    val selectedFirstCategory: SavedValueState<CategoryData?>,

    val secondCategoryList: PagedListState<CategoryData>,
    val selectedSecondCategoryList: PagedListState<CategoryData>,

    val selectedPriceRange: SavedValueState<ClosedFloatingPointRange<Float>>,
    val selectedSaleRange: SavedValueState<ClosedFloatingPointRange<Float>>,
    val isOnlySaleProduct: SavedValueState<Boolean>,

    val styleList: PagedListState<SellerFilterItem>,
    val selectedStyleList: PagedListState<SellerFilterItem>,

    val ageList: PagedListState<FilterEntity>,
    val selectedAgeList: PagedListState<FilterEntity>,

    val isPreviewThumbnail: SavedValueState<Boolean>,
    val isPreviewThumbnailToggle: SavedValueState<Boolean>,
    val confirmButtonText: SavedValueState<String>,

    val previewThumbnailList: PagedListState<ProductListData.ProductDataBean>,
) : StateRenderer {
    /**
     * Prints the label "State" and every property in declaration order, rather than the class
     * name.
     */
    override fun toString(): String =
        "State(isUseFilter=$isUseFilter, useFilterMenuList=$useFilterMenuList, " +
            "rootCategoryList=$rootCategoryList, selectedRootCategory=$selectedRootCategory, " +
            "firstCategoryList=$firstCategoryList, selectedFirstCategory=$selectedFirstCategory, " +
            "secondCategoryList=$secondCategoryList, selectedSecondCategoryList=$selectedSecondCategoryList, " +
            "selectedPriceRange=$selectedPriceRange, selectedSaleRange=$selectedSaleRange, " +
            "isOnlySaleProduct=$isOnlySaleProduct, styleList=$styleList, selectedStyleList=$selectedStyleList, " +
            "ageList=$ageList, selectedAgeList=$selectedAgeList, isPreviewThumbnail=$isPreviewThumbnail, " +
            "isPreviewThumbnailToggle=$isPreviewThumbnailToggle, confirmButtonText=$confirmButtonText, " +
            "previewThumbnailList=$previewThumbnailList)"
}

/*
 * Holds the product screen's state as a PagerScreenState. It keeps paged lists for the whole
 * product list, its top, middle and bottom sections and the first-level categories, plus saved
 * values for the filter, flags, delivery and banner data, category item widths and the parent
 * category.
 */
package app.home.products

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import brandi.response.BannerData
import brandi.response.CategoryData
import brandi.response.ProductListData
import brandi.response.TodayDeliveryListData

/**
 * HomeLazyColumnBuilder itself reads isVisibleTodayDelayBanner and todayDelayBanners through
 * resolveValue, to decide whether to add the today-delay banner and what it shows. It passes the
 * whole object on to other items.
 */
internal data class State(
    val productList: PagedListState<ProductListData.ProductDataBean>,
    val topProductList: PagedListState<ProductListData.ProductDataBean>,
    val middleProductList: PagedListState<ProductListData.ProductDataBean>,
    val bottomProductList: PagedListState<ProductListData.ProductDataBean>,
    val productFilter: SavedValueState<ProductFilter>,
    val isSponsored: SavedValueState<Boolean>,
    val todayDeliveryList: SavedValueState<TodayDeliveryListData.DataBean?>,
    val deliveryInfoPopupImage: SavedValueState<String?>,
    val firstCategoryList: PagedListState<CategoryData>,
    val isVisibleTodayDelayBanner: SavedValueState<Boolean>,
    val todayDelayBanners: SavedValueState<BannerData>,
    val categoryItemWidthArray: SavedValueState<Array<Int>>,
    val parentCategory: SavedValueState<CategoryData>
) : PagerScreenState

/*
 * Holds all state of a product tab screen as one data class of holder fields: four paged product
 * lists, a paged first-category list, and saved values for the filter, sponsorship flag, today
 * delivery data, popup image, delay banner, title texts, tag data, category item widths and parent
 * category.
 */
package app.product.tab

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import brandi.response.ProductListData.ProductDataBean
import brandi.response.TodayDeliveryListData
import app.product3.TodayProductTagData

internal data class ProductListState(
        val productList: PagedListState<ProductDataBean>,
        val topProductList: PagedListState<ProductDataBean>,
        val middleProductList: PagedListState<ProductDataBean>,
        val bottomProductList: PagedListState<ProductDataBean>,
        @JvmField val productFilter: SavedValueState<ProductFilter>,
        val isSponsored: SavedValueState<Boolean>,
        val todayDeliveryList: SavedValueState<TodayDeliveryListData.DataBean?>,
        val deliveryInfoPopupImage: SavedValueState<String>,
        val firstCategoryList: PagedListState<brandi.response.CategoryData>,
        val isVisibleTodayDelayBanner: SavedValueState<Boolean>,
        val todayDelayBanners: SavedValueState<brandi.response.BannerData>,
        val todayTitleTextPair: SavedValueState<Pair<String, String>>,
        @JvmField val todayProductTagData: SavedValueState<TodayProductTagData>,
        val categoryItemWidthArray: SavedValueState<Array<Int>>,
        val parentCategory: SavedValueState<brandi.response.CategoryData>,
) : PagerScreenState

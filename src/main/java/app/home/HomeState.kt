/*
 * Holds the home screen's data as one immutable PagerScreenState, with every field wrapped in
 * SavedValueState. Some fields carry fetched home, personal and product data. The rest carry flags
 * and strings for the today-delivery timer and the titles.
 */
package app.home

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.BrandiHomeData
import app.response.HomePersonal
import brandi.response.ProductListData

/**
 * Because it is a data class, copy() replaces single fields, and equality compares all ten
 * wrappers.
 */
data class HomeState(
    val todayData: SavedValueState<BrandiHomeData.TodayDataBean>,
    val homePersonal: SavedValueState<HomePersonal.HomePersonalDataBean>,
    val productList: SavedValueState<List<ProductListData.ProductDataBean>>,
    val similarProduct: SavedValueState<SimilarProductData>,
    val isSponsored: SavedValueState<Boolean>,
    val similarProductScrollPosition: SavedValueState<Int?>,

    val isTodayDeliveryTimerVisible: SavedValueState<Boolean>,
    val todayDeliveryTimerTime: SavedValueState<String>,
    val todayDeliveryTimerTitle: SavedValueState<String>,
    val recommendTitle: SavedValueState<String>
) : PagerScreenState

/*
 * Holds the order screen's state: the chosen and available sort options, an optional coupon total
 * count, and the paged coupon list.
 */
package app.order

import app.base.ui.PagerScreenState
import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import brandi.response.CouponShopProductsData

data class ScreenState(
    val selectedOrder: SavedValueState<SortOption>,
    val orderList: PagedListState<SortOption>,
    val totalCount: SavedValueState<Int?>,
    val couponList: PagedListState<CouponShopProductsData.CouponProductBean>,
) : PagerScreenState

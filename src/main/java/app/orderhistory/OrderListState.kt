/*
 * Screen state holding the paged list of orders that OrderListBuilder renders.
 */
package app.orderhistory

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import brandi.response.CouponShopOrdersData

data class OrderListState (
    val dataList: PagedListState<CouponShopOrdersData.DataBean>
) : PagerScreenState

/*
 * Holds the paged brand list for the coupon shop screen. toString prints only that list, under the
 * name State.
 */
package app.ui.action2

import app.base.ui.PagedListState
import app.base.ui.StateRenderer
import brandi.response.CouponShopBrandsData

data class CouponShopState(
    val couponShopList: PagedListState<CouponShopBrandsData.DataBean>
): StateRenderer {
    override fun toString(): String = "State(couponShopList=$couponShopList)"
}

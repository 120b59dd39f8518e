/*
 * Holds the cart pager screen's saved, nullable coupon order data.
 */
package app.cart.ui

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.CouponShopOrderData

data class CouponState(
    val couponData: SavedValueState<CouponShopOrderData.DataBean?>
) : PagerScreenState {
    /**
     * Prints under the label State rather than the class name.
     */
    override fun toString(): String =
        "State(couponShopOdersTmempraryData=$couponData)"
}

/*
 * Holds the order detail payload as a SavedValueState. toString prints it under the shorter label
 * State instead of the class name.
 */
package app.data.mapping

import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import brandi.response.CouponShopOrdersDetailData

data class OrderDetailState(val couponShopOrdersDetailData: SavedValueState<CouponShopOrdersDetailData.DataBean>): StateRenderer {
    override fun toString(): String = "State(couponShopOrdersDetailData=$couponShopOrdersDetailData)"
}

/*
 * Wraps the saved completed-order data for the screen and defines value equality on it, so two
 * states holding equal saved values compare equal and share a hash code.
 */
package payback

import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import brandi.response.CouponShopOrdersCompleteData

class CouponShopOrdersCompleteState(
    val couponShopOrdersCompleteData: SavedValueState<CouponShopOrdersCompleteData.DataBean?>,
) : StateRenderer {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponShopOrdersCompleteState) return false

        // Equality rests entirely on SavedValueState's own equals.
        if (couponShopOrdersCompleteData != other.couponShopOrdersCompleteData) return false

        return true
    }

    override fun hashCode(): Int {
        return couponShopOrdersCompleteData.hashCode()
    }

    override fun toString(): String {
        return "State(couponShopOrdersCompleteData=$couponShopOrdersCompleteData)"
    }
}

package app.compose

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

/**
 * A failed coupon request of the order sheet's coupon view model (couponEvent, tagged
 * requestGetOrdersCoupons): shown by OrderFragment.handleError like the sheet's own failures.
 * The target must be the OrderFragment.
 */
class CouponEventObserver(val kind: Int, val target: Any?) : (Pair<Result.Error, String>?) -> Unit {
    override fun invoke(error: Pair<Result.Error, String>?) {
        (target as OrderFragment).handleError(error)
    }
}

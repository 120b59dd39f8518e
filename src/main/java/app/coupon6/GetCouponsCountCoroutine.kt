/*
 * Collects the coupon count fetched through the navigator, and collectLatest drops an unfinished
 * block when a newer result arrives. On success it writes both counts into the state holder and
 * then calls the tracker. Errors go to handleError.
 */
package app.coupon6

import app.dialog.filter.ConstantIntFunction
import app.dialog.filter.ViewStateMapper
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeViewModel
import brandi.response.AlarmCountResponse

internal suspend fun CouponPagerComposeViewModel.getCouponsCount() {
    filteredFlow(navigator.fetchCouponCount())
        .collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    val count = (result.data as AlarmCountResponse?)?.cartCount?.count
                    // A success with no count leaves both counts unchanged and skips tracking.
                    if (count != null) {
                        updateState(stateHolder.availableCouponCount, ConstantIntFunction(count))
                        updateState(stateHolder.expiredCouponCount, ViewStateMapper(1, result))
                        tracker()
                    }
                }
                is Result.Error -> handleError(result, null)
            }
        }
}

/*
 * Collects the user's own metadata fetch, keeping only the latest emission, and calls the tracker
 * on each success. Errors are ignored and leave state unchanged.
 */
package app.coupon6

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeViewModel

internal suspend fun CouponPagerComposeViewModel.getUsersSelfMeta() {
    filteredFlow(responder.fetchUsersSelfMeta())
        .collectLatest { result ->
            when (result) {
                is Result.Success -> tracker()
                is Result.Error -> Unit
            }
        }
}

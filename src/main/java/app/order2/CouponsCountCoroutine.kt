/*
 * Collects coupon counts from the main view model and stores each successful, non-null count in
 * the coupon LiveData.
 */
package app.order2

import app.model.Result
import brandi.response.AlarmCountResponse
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

suspend fun OrderViewModel.collectCouponsCount() {
    mainViewModel.getCouponsCount().filteredFlow().collectLatest {
        if (it is Result.Success) {
            val couponCount = (it.data as AlarmCountResponse?)?.data?.couponCount ?: return@collectLatest
            couponsCountLiveData.value = couponCount
            // Unlike the cart count, a coupon update also calls notifyChanged.
            notifyChanged()
        }
    }
}

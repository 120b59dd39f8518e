/*
 * Fetches the coupon count from the view model's delivery API and posts it to the view model as a
 * coupon-count event. fetch passes each emitted Result to a new handler. The handler posts a value
 * only when a success carries inner data, and it ignores errors.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.AlarmCountResponse

internal class CouponsCountFetcher(private val viewModel: MainViewModel) {

    suspend fun fetch() {
        // collectLatest cancels a handle call that is still suspended when a newer Result arrives.
        viewModel.deliveryApi.getCouponCount().collectLatest { CouponsCountResultHandler(viewModel).handle(it as Result<*>) }
    }

    class CouponsCountResultHandler(private val viewModel: MainViewModel) {

        suspend fun handle(it: Result<*>) {
            when (it) {
                is Result.Success<*> -> {
                    val response = it.data as AlarmCountResponse?
                    if (response?.data != null) {
                        // A missing coupon count is posted as 0 rather than skipped.
                        val couponCount = response.data.couponCount ?: 0
                        viewModel.postEvent(PageEvent.CountEvent.CouponCount(couponCount))
                        viewModel.paybackComponent
                    }
                }
                is Result.Error -> {
                }
            }
        }
    }
}

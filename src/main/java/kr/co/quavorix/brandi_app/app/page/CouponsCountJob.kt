/*
 * Loads the coupon count from the delivery API and reports it to the main view model, while errors
 * go to the tab view model's handleServerData under the tag getCouponsCount.
 */
package kr.co.quavorix.brandi_app.app.page

import kotlinx.coroutines.flow.collectLatest
import model.Result
import brandi.response.AlarmCountResponse
import app.tabs.TabViewModel

class CouponsCountJob(
    private val repository: TabViewModel,
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // The count is read from an AlarmCountResponse; a null body or count emits no event.
        viewModel.deliveryApi.couponsCount().collectLatest { result ->
            when (result) {
                is Result.Success<*> -> {
                    (result.data as AlarmCountResponse?)?.data?.couponCount?.let { count ->
                        viewModel.setEvent(
                            PageEvent.CountEvent.CouponCount(count)
                        )
                    }
                }
                is Result.Error -> {
                    repository.handleServerData(
                        result,
                        "getCouponsCount"
                    )
                }
            }
        }
    }
}

/*
 * Fetches the coupon count and, when present, stores it in countState and as the "coupon_count"
 * user attribute. It then sets one flag to true: errorState if isSecondary is set, loadingState2
 * if not. On error, the same flag is set to false and the error is passed to the shared handler.
 * Unlike the other requests here, the flow is filtered without being wrapped by handleFlowErrors.
 */
package app.main.tracking

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.AlarmCountResponse

class RequestCouponsCount(
    private val viewModel: NoScreenRequestViewModel,
    private val isSecondary: Boolean
) {
    suspend fun execute() {
        viewModel.productDetailRepository.getCouponCount().run {
            viewModel.filteredFlow(this).collectLatest {
                when (it) {
                    is Result.Success<*> -> {
                        (it.data as AlarmCountResponse?)?.data?.couponCount?.let { count ->
                            viewModel.countState.value = count
                            // The count is set only when the response carries one, but the flag
                            // below is set on every success.
                            viewModel.getPaybackComponent().analytics.setUserAttribute("coupon_count", count)
                        }
                        // isSecondary selects which of the two states reports the result
                        if (isSecondary) {
                            // PostCouponsMultipleDownload passes true, so its refresh reports
                            // through errorState.
                            viewModel.errorState.value = true
                        } else {
                            viewModel.loadingState2.value = true
                        }
                    }
                    is Result.Error -> {
                        if (isSecondary) {
                            viewModel.errorState.value = false
                        } else {
                            viewModel.loadingState2.value = false
                        }
                        viewModel.handleServerData(it, "requestCouponsCount")
                    }
                }
            }
        }
    }
}

/*
 * Requests the download of one coupon and passes a success on to several consumers. The repository
 * flow goes through the view model's error handling and filteredFlow, then is collected with
 * collectLatest. On success the callback data is stamped with the coupon id, and the count is
 * refreshed or reset. Payback and tracking are then notified, a message keyed "postCouponDownload"
 * is set, and user metadata is refetched. An error goes to handleError under the same key.
 */
package app.event

import analytics.payback.PaybackComponent
import analytics.payback.onCouponCallback
import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.CouponCallBackData
import brandi.tracking.EventTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication

class PostCouponDownloadFetch(
    private val viewModel: EventViewModel,
    private val couponId: String,
    private val couponType: String
) {
    suspend fun fetch() {
        with(viewModel) {
            commentRepository.postCouponDownload(couponId)
                .handleFlowErrors(viewModel)
                .filteredFlow()
        }.collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            (result.data as CouponCallBackData?)?.let { callBackData ->
                                val coupon = callBackData.data
                                // The id is set before the data goes into messageLiveData below,
                                // so observers receive it with the requested coupon id.
                                callBackData.couponCode = couponId

                                // Logged-in users refetch the count in a separate coroutine;
                                // logged-out users get 0 posted at once.
                                if (viewModel.isLoggedIn()) {
                                    // The count fetch is launched, not awaited, so the rest of
                                    // this success path does not wait for it.
                                    viewModel.viewModelScope.launch {
                                        CouponsCountFetch(viewModel).fetch()
                                    }
                                } else {
                                    viewModel.countLiveData.postValue(0)
                                }

                                // Payback receives the nested coupon data with a fixed label.
                                PaybackComponent.onCouponCallback(
                                    viewModel.paybackComponent,
                                    coupon,
                                    "쿠폰 발급 완료"
                                )

                                // When no application instance exists, tracking is skipped.
                                val application = RootApplication.instance
                                application?.let {
                                    EventTracker.trackCouponIssued(
                                        it,
                                        coupon?.coupon?.id,
                                        coupon?.coupon?.name,
                                        coupon?.coupon?.endTime?.toString()
                                    )
                                }

                                // setValue must be called on the main thread, so this collection
                                // has to run there.
                                viewModel.messageLiveData.setValue(
                                    Pair(
                                        "postCouponDownload",
                                        callBackData
                                    )
                                )

                                // The metadata refetch runs in its own coroutine, and its result
                                // is handed to the payback component.
                                viewModel.viewModelScope.launch {
                                    UsersSelfMetaFetch(viewModel).fetch()
                                }
                            }
                        }

                        is Result.Error -> viewModel.handleError(
                            result,
                            "postCouponDownload"
                        )
                    }
                }
    }
}

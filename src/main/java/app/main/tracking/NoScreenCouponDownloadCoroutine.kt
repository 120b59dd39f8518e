/*
 * Issues one coupon without a coupon screen. The repository flow is wrapped by this view model's
 * error and filter helpers. A success turns off loading, reports the issued coupon to payback and
 * the event tracker, and then signals finish. An error goes to handleServerData under the
 * "postCouponDownload" tag.
 */
package app.main.tracking

import analytics.payback.onCouponCallback
import androidx.lifecycle.viewModelScope
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import brandi.response.CouponCallBackData
import brandi.tracking.EventTracker

/**
 * 화면 없이 쿠폰을 받는 코루틴
 */
suspend fun NoScreenRequestViewModel.postNoScreenCouponDownloadCoroutine(couponCode: String) {
    val flow = productListRepository.postCouponDownload(couponCode).handleFlowErrors(this)
    filteredFlow(flow).collectLatest { apiResult ->

        when (apiResult) {
            is Result.Success -> {
                // Loading-off and finish are each started in a new viewModelScope coroutine rather
                // than awaited, and finish is started even when the response or its data is null.
                viewModelScope.launch { emitLoading(false) }

                val resultData = (apiResult.data as CouponCallBackData?)
                resultData?.apply {
                    // The response is stamped with the requested code; the payback and tracking
                    // calls below receive only its inner data.
                    this.couponCode = couponCode

                }?.let {
                    val data = it.data
                    data?.run {
                        paybackComponent.onCouponCallback(data, "쿠폰 발급 완료")

                        RootApplication.instance?.let {
                            EventTracker.run {
                                trackCouponIssued(
                                        it,
                                        data.coupon?.id,
                                        data.coupon?.name,
                                        data.coupon?.endTime?.toString())
                            }
                        }
                    }
                }

                viewModelScope.launch { emitFinish() }
            }
            is Result.Error -> {
                handleServerData(apiResult, "postCouponDownload")
            }
        }
    }
}

package app.main.tracking

import analytics.payback.onCouponCallback
import app.model.Result
import app.navigation.UiEvent
import kotlinx.coroutines.flow.collectLatest
import app.tabs.TabViewModel
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import brandi.response.CouponCallBackData
import brandi.tracking.EventTracker
import app.model.message
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.CouponsCountFetcher

/**
 * 뷰모델 extension function
 */
internal suspend fun MainViewModel.postCouponDownloadCoroutine(couponCode: String, callback: TabViewModel, referrerName: String) {
    val callFlow = shopApi.postCouponDownload(couponCode)
    callFlow.collectLatest { apiResult ->

        when (apiResult) {
            is Result.Success -> {
                val downloadData = (apiResult.data as CouponCallBackData?)

                // A null body skips everything, so no toast or refresh is shown.
                downloadData?.let {
                    val data = downloadData.data
                    resetCouponState(callback)
                    refreshCoupons(callback)
                    UiEvent.ShowToastEvent("할인 쿠폰을 받았어요.", "", null).postEvent()

                    paybackComponent.onCouponCallback(data,"쿠폰 발급 완료")

                    RootApplication.instance?.let {
                        EventTracker.run {
                            trackCouponIssued(
                                it,
                                data?.coupon?.id,
                                data?.coupon?.name,
                                data?.coupon?.endTime?.toString()
                            )
                        }
                    }
                }

            }
            is Result.Error -> {
                // Code 6005 gets the same reset, refresh and toast as success, but no payback
                // callback or tracking.
                if (apiResult.code == "6005") {
                    resetCouponState(callback)
                    refreshCoupons(callback)
                    UiEvent.ShowToastEvent("할인 쿠폰을 받았어요.", "", null).postEvent()
                } else {
                    // A null code means no server reply, so a connectivity message replaces the
                    // server's.
                    val resultMsg = if (apiResult.code == null) "할인 쿠폰 받기를 실패했어요.\n인터넷 연결을 확인해 주세요."
                            else apiResult.message
                    UiEvent.ShowToastEvent(resultMsg).postEvent()
                    // isRefresh is true only for code 6003.
                    callback.sendEvent(CouponEvent.CouponDownloadEvent(couponId = couponCode, isRefresh = apiResult.code == "6003"))
                }
            }
        }
    }
}

/**
 * After a coupon is issued the coupon count of my page is fetched again, the one NumberState
 * shows; callback is the coupon screen that asked for the download.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MainViewModel.resetCouponState(callback: TabViewModel) {
    viewModelScope.launch { CouponsCountFetcher(this@resetCouponState).fetch() }
}

/**
 * Tells the coupon screen that its coupons were issued: it marks the coupons it was waiting for
 * as issued, or loads its list again, and re-enables the download-all button.
 */
internal fun MainViewModel.refreshCoupons(callback: TabViewModel) {
    callback.sendEvent(CouponEvent.AllCouponDownloadEvent(isRefresh = true))
}

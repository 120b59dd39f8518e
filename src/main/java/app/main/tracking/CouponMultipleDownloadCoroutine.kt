/*
 * Requests several coupons in one call and handles each result of the stream. On success, every
 * coupon the server reports as issued goes to the payback component and the event tracker; then
 * one toast is shown and the coupon screen is told to refresh. On error, a message toast is shown
 * and the screen gets a download-all event.
 */
package app.main.tracking

import app.model.Result
import app.navigation.UiEvent
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.collectLatest
import app.tabs.TabViewModel
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import brandi.response.CouponCallBackListData
import brandi.response.CouponModels
import brandi.tracking.EventTracker
import app.model.message

internal suspend fun MainViewModel.postCouponMultipleDownloadCoroutine(requestBody: JsonObject, callback: TabViewModel, referrerName: String) {
    val callFlow = shopApi.postCouponMultipleDownload(requestBody)
    callFlow.collectLatest { apiResult ->

        when (apiResult) {
            is Result.Success -> {
                val downloadData = (apiResult.data as CouponCallBackListData?)

                // If the response, its data or its succeedCoupon list is null, nothing happens: no
                // toast, no tracking, and no event reaches callback.
                downloadData?.data?.succeedCoupon?.let { succeedCoupons ->
                    succeedCoupons.forEach { coupon ->

                        val couponId = coupon.id
                        val couponName = coupon.name
                        // The price text depends on the discount type. A PRICE discount uses the
                        // value's own toString, and any other type is rounded to a whole number,
                        // so 12.6 becomes "13". A coupon without a sale gives an empty string.
                        val couponPrice = coupon.sale?.run {
                            when{
                                this.discountType == CouponModels.Coupon.CouponSale.DiscountType.PRICE -> this.value.toString()
                                else -> String.format("%.0f", this.value)
                            }
                        } ?: ""

                        paybackComponent.onCouponDownloaded(couponId, couponName, couponPrice, coupon.title)

                        RootApplication.instance?.let {
                            EventTracker.run {
                                trackCouponIssued( it , couponId, couponName,coupon.couponNo.toString())
                            }
                        }
                    }

                    // The toast and refresh run once after the loop, even when the list is empty.
                    UiEvent.ShowToastEvent("할인 쿠폰을 모두 받았어요.", "", null).postEvent()
                    refreshCoupons(callback)
                }
            }
            is Result.Error -> {
                // A null code gets a fixed connection-failure text, and any other code shows the
                // error's own message; isRefresh below is true only for "6003".
                val resultMsg = if (apiResult.code == null) "할인 쿠폰 받기를 실패했어요.\n인터넷 연결을 확인해 주세요."
                        else apiResult.message
                UiEvent.ShowToastEvent(resultMsg).postEvent()
                callback.sendEvent(CouponEvent.AllCouponDownloadEvent(isRefresh = apiResult.code == "6003"))
            }
        }
    }
}

package app.status

import androidx.compose.runtime.Composable
import brandi.response.CouponModels
import brandi.response.EventListResponse
import app.category3.CouponComponents
import app.status.ErrorTypeMap
import app.statustype.StatusTypes
import event.QuantityChangeHandler

/**
 * StatusPanel — 쿠폰/이벤트 표시 패널.
 *
 * 이벤트 코드의 유형에 따라 이벤트 배너 또는 쿠폰 항목을 표시한다.
 */
object StatusPanel {

    @Composable
    fun render(
        mode: Int,
        eventData: EventListResponse.Event?,
        viewModel: QuantityChangeHandler
    ) {
        // A null event or code is still passed to StatusTypes.of.
        val statusType = StatusTypes.of(eventData?.code)
        // 유형은 선언 순서(ordinal)로 구분한다.
        when (statusType.ordinal) {
            18, 19, 21, 22, 23, 24 -> {
                // 이벤트 계열
                eventData?.let {
                    EventBanner.render(mode, it, viewModel)
                }
            }
            20 -> {
                // 쿠폰 계열 — CouponComponents 에서 처리
                val coupon = eventData?.coupon
                // The !! below relies on this check ruling out a null coupon.
                if (!ErrorTypeMap.isEmpty(null, coupon)) {
                    // The let block returns 1, so the status is always set to 1.
                    coupon!!.status = CouponModels.Coupon.CouponStatus.NORMAL.let { 1 }
                    CouponComponents.CouponListItem(
                        data = coupon,
                        isInfo = true
                    )
                }
            }
            else -> {
                // 그 외 유형 — 패널 비표시
            }
        }
    }
}

package app.main.tracking

import app.base.ui.PagerScreenEvent

/**
 * 쿠폰 관련 이벤트
 */
sealed class CouponEvent : PagerScreenEvent {
    //모든 쿠폰 다운로드
    data class AllCouponDownloadEvent(val isRefresh : Boolean = false) : CouponEvent()
    //쿠폰별 다운로드
    data class CouponDownloadEvent(val couponId : String, val isRefresh: Boolean) : CouponEvent()
}

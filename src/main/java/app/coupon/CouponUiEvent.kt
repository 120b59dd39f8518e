/*
 * Intents the coupon screen sends: Refresh, which the view model treats as a bulk download; a
 * single download by id; and guide dismissal.
 */
package app.coupon

import app.base.ui.PagerScreenEvent

/*
    쿠폰 UI 이벤트
 */
sealed class CouponUiEvent : PagerScreenEvent {
    sealed class CouponIntent : CouponUiEvent() {
        object Refresh : CouponIntent()
        data class CouponDownload(
            val couponId: String,
        ) : CouponIntent()
        object GuideDismissed : CouponIntent()
    }
}

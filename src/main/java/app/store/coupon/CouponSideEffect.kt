package app.store.coupon

import app.base.ui.PagerScreenEvent
import app.base.ui.Tagged

sealed class CouponSideEffect: PagerScreenEvent {

    /**
     * Only CouponDownload carries data; the other navigation events are singletons.
     */
    sealed class CouponNavigation: CouponSideEffect() {

        data class CouponDownload(
            val couponId: String,
        ): CouponNavigation()

        object ShowCouponList: CouponNavigation()

        object NavigateBack: CouponNavigation()
    }

    /** A guest tapped a download: the screen asks them to sign up instead. */
    object ShowSignUpPopup : CouponSideEffect(), Tagged
}

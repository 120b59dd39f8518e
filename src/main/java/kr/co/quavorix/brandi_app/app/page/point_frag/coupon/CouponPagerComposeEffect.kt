package kr.co.quavorix.brandi_app.app.page.point_frag.coupon

import app.base.ui.Tagged

/**
 * One-off effects of the coupon box, collected by CouponPagerScreen.MviEffect.
 */
sealed class CouponPagerComposeEffect : Tagged {
    /** A coupon code was registered: hide the sheet and keyboard, toast, and show tab 0. */
    object RegisterAvailableCouponEffect : CouponPagerComposeEffect()

    data class ScrollToTab(val tabIndex: Int) : CouponPagerComposeEffect()
}

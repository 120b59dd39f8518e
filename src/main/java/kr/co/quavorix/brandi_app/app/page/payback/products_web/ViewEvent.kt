package kr.co.quavorix.brandi_app.app.page.payback.products_web

import app.base.ui.PagerScreenEvent

/**
 * Screen events for ProductWebViewModel.onEvent. Nullable fields go through isNotEmptyOrNull
 * before they are used.
 */
sealed class ViewEvent: PagerScreenEvent {
    object CountdownTick : ViewEvent()
    data class OrderComplete(val orderId: String?) : ViewEvent()
    data class PageLanding(val landingPage: String?) : ViewEvent()

    /** The payback banner (btn_payback) was tapped. */
    object BannerClick : ViewEvent()

    /** The close button of the purchase bar (btn_close) was tapped. */
    object PurchaseClick : ViewEvent()
}

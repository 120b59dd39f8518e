package kr.co.quavorix.brandi_app.app.page.refund.detail

import app.base.ui.PagerScreenEventBase

/**
 * Events the exchange/refund detail screen sends to its view model: the withdrawal the user
 * confirmed in the two-button dialog, and a tap on the requested product.
 */
sealed class RefundDetailEvent : PagerScreenEventBase() {

    object Withdraw : RefundDetailEvent()

    sealed class Click : RefundDetailEvent() {
        object ProductClick : Click()
    }
}

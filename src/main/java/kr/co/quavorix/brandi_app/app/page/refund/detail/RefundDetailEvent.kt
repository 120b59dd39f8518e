package kr.co.quavorix.brandi_app.app.page.refund.detail

import app.base.ui.PagerScreenEvent

/**
 * What the user does on the exchange/refund detail screen: a tap on the requested product, and
 * the withdrawal of the request once its dialog was confirmed.
 */
sealed class RefundDetailEvent : PagerScreenEvent {

    sealed class Click : RefundDetailEvent() {

        /** The requested product's row was tapped. */
        object ProductClick : Click()
    }

    /** The withdrawal was confirmed in its dialog. */
    object Withdraw : RefundDetailEvent()
}

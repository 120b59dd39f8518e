package kr.co.quavorix.brandi_app.app.page.delivery_frag.detail

import app.base.ui.Tagged

/**
 * One-off effects of the order detail screen: the contact actions and the order-detail view log.
 */
sealed class DeliveryDetailEffect : Tagged {

    sealed class Contact : DeliveryDetailEffect() {
        object OpenInquiry : Contact()
        object CallCustomerCenter : Contact()
        object CallHaruCustomerCenter : Contact()
    }

    sealed class Log : DeliveryDetailEffect() {
        /** Sent once the detail data is in state, so the view log can read it. */
        object ViewOrderDetail : Log()
    }
}

/*
 * Defines the closed set of tagged one-off order outcomes: completion carrying an order id, and
 * payment cancellation carrying a title.
 */
package app.cart.ui

import app.base.ui.Tagged

sealed class OrderEffect : Tagged {
    data class OrderComplete(val orderId: String) : OrderEffect() {
        override fun toString(): String = "OrderCompleteEffect(orderId=$orderId)"
    }

    data class OrderPaymentCancel(
        val title: String
    ) : OrderEffect() {
        override fun toString(): String = "OrderPaymentCancel(title=$title)"
    }
}

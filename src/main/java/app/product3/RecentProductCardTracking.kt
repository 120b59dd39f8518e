package app.product3

import analytics.payback.NavItem
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import brandi.response.BookMarkRoute.OrderModelGroup

/**
 * Opens the product from a recent-product card with the card's list context (this), tagged with
 * the screen the card is shown on. trackImpression tells whether the card takes part in
 * impression tracking; the page move is sent either way.
 */
fun NonBlankText.onProductClick(product: OrderModelGroup, trackImpression: Boolean, tracker: NavItem?) {
    ProductEvent2.GoToProductItemSection1ActionTypeEvent(tracker, this, product).sendEvent()
}

/** Reports that a recent-product card came into view ("노출") with the card's list context. */
fun NonBlankText.onProductImpression(product: OrderModelGroup, tracker: NavItem?) {
    ProductEvent2.SendProductItemSection1Event(tracker, this, product).sendEvent()
}

/**
 * The recent-product model carries no purchase count, so a Purchase label on its card shows no
 * count.
 */
internal val OrderModelGroup.purchaseCount: Int
    get() = 0

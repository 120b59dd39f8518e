/*
 * Adapts a tap on an order in the delivery list to navigation. Invoking it with an order id and an
 * auth key fires a go-to-delivery-detail event, and both values pass through unchanged, null
 * included.
 */
package app.delivery

import app.navigation.NavigationEvent2

internal class LogEventReference(
    private val screen: DeliveryListScreen,
) : (String?, String?) -> Unit {

    override fun invoke(orderId: String?, authKey: String?) {
        NavigationEvent2.GoToDeliveryDetailEvent(orderId, authKey).navigate()
    }
}

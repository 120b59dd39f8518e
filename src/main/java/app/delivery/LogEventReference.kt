package app.delivery

import app.navigation.NavigationEvent2

internal class LogEventReference(
    private val outerObject1: DeliveryListScreen,
) : (String?, String?) -> Unit {

    override fun invoke(p1: String?, p2: String?) {
        // Both ids, nulls included, pass unchecked into the detail event.
        NavigationEvent2.GoToDeliveryDetailEvent(p1, p2).navigate()
    }
}

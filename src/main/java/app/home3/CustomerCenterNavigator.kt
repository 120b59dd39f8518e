package app.home3

/**
 * Where the customer center's sections lead: the order and delivery list (as the screen's
 * OpenDeliveryList effect) and the chat channels or dialer (as a StartActivityAction for the view
 * model).
 */
class CustomerCenterNavigator(private val screen: CustomerCenterScreen) {

    /** The member's order and delivery list. */
    fun moveFragment() {
        screen.viewModel.sendEffect(CustomerCenterSideEffect.OpenDeliveryList)
    }

    /** A chat channel or the dialer, by type; number is the tel: URI for the dialer. */
    fun movePage(type: DialType, number: String) {
        screen.viewModel.sendEvent(MyPageAction.ExternalAction.StartActivityAction(type, number))
    }
}

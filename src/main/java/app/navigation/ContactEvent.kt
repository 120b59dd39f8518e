package app.navigation

/**
 * Contact actions of the order screens: the 1:1 inquiry page, or the dialer with a customer
 * center number. navigate() hands each to the event that opens it (MyPageEvent.GoToInquiryEvent,
 * NavigationEvent.CallEvent).
 */
sealed class ContactEvent {

    abstract fun navigate()

    /** Opens the inquiry page. */
    object Inquiry : ContactEvent() {
        override fun navigate() {
            MyPageEvent.GoToInquiryEvent.sendEvent()
        }
    }

    /** Opens the dialer with number filled in. */
    data class Call(val number: String) : ContactEvent() {
        override fun navigate() {
            NavigationEvent.CallEvent(number).navigate()
        }
    }
}

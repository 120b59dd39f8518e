/*
 * Input events for the orderer fields. Each one carries the field's full TextFieldValue, text and
 * selection alike, and goes to the view model through sendEvent as a PagerScreenEvent.
 */
package app.order.compose2

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagerScreenEvent

sealed class OrdererEvent : PagerScreenEvent {
    /**
     * Nested sealed class, so a handler can match every orderer field edit with one branch.
     */
    sealed class OrdererInputEvent : OrdererEvent() {
        data class OrdererNameEvent(val name: TextFieldValue) : OrdererInputEvent()
        data class OrdererPhoneNumberEvent(val phoneNumber: TextFieldValue): OrdererInputEvent()
        data class OrdererVerificationNumberEvent(val verificationNumber: TextFieldValue) : OrdererInputEvent()

        data class OrdererEmailEvent(val email: TextFieldValue) : OrdererInputEvent()
    }
}

package app.order.compose2

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagerScreenEvent

sealed class OrdererEvent : PagerScreenEvent {
    /**
     * Events carry the whole TextFieldValue, so selection and composition travel with the text.
     */
    sealed class OrdererInputEvent : OrdererEvent() {
        data class OrdererName(val name: TextFieldValue) : OrdererInputEvent()
        data class OrdererPhoneNumber(val number: TextFieldValue): OrdererInputEvent()
        data class OrdererVerificationNumber(val verificationNumber: TextFieldValue) : OrdererInputEvent()

        data class OrdererEmail(val email: TextFieldValue) : OrdererInputEvent()
    }
}

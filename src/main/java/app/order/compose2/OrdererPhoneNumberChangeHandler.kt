package app.order.compose2

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Sends every phone number edit to the view model as an OrdererPhoneNumberEvent.
 */
class OrdererPhoneNumberChangeHandler(
    private val viewModel: OrderComposeScreen
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        viewModel.viewModel.sendEvent(
            OrdererEvent.OrdererInputEvent.OrdererPhoneNumberEvent(it)
        )
    }
}

package app.home.products

import androidx.compose.ui.text.input.TextFieldValue
import app.order.compose2.OrderComposeScreen
import app.order.compose2.OrdererEvent

/**
 * Guest verification-number field of the order sheet: every edit goes to the order view model as
 * an OrdererVerificationNumberEvent. kind is the call site's case number (3 for the order sheet);
 * receiver must be the OrderComposeScreen, or the cast throws.
 */
class MultiCaseHandler(
    val kind: Int,
    val receiver: Any,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        (receiver as OrderComposeScreen).viewModel.sendEvent(
            OrdererEvent.OrdererInputEvent.OrdererVerificationNumberEvent(value)
        )
    }
}

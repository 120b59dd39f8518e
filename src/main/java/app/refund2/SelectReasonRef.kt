/*
 * Adapts a bound ExchangeRefundScreen reference into a text-field callback that sends the typed
 * reason text to the view model as a ReasonInputText input action.
 */
package app.refund2

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class SelectReasonRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<TextFieldValue, Unit> {
    /**
     * The receiver is cast on every call, so a wrong bound receiver fails only when the text
     * changes, not at construction.
     */
    override fun invoke(textFieldValue: TextFieldValue) {
        (receiver as ExchangeRefundScreen).viewModel.sendEvent(ExchangeRefundAction.InputAction.ReasonInputText(textFieldValue))
    }
}

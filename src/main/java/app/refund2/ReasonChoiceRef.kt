/*
 * Adapts a bound ExchangeRefundScreen reference into a text-field callback that sends each edited
 * value to the view model as a ChangeAccountName input action.
 */
package app.refund2

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class ReasonChoiceRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<TextFieldValue, Unit> {
    /**
     * The whole TextFieldValue is forwarded, not only its text, and a receiver of another type
     * throws ClassCastException.
     */
    override fun invoke(textFieldValue: TextFieldValue) {
        (receiver as ExchangeRefundScreen).viewModel.sendEvent(ExchangeRefundAction.InputAction.ChangeAccountName(textFieldValue))
    }
}

/*
 * Adapts a bound ExchangeRefundScreen reference into a text-field callback that sends each edited
 * account number to the view model as a ChangeAccountNumber input action.
 */
package app.refund2

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class EventRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<TextFieldValue, Unit> {
    /**
     * The receiver must be an ExchangeRefundScreen, or the cast throws ClassCastException when the
     * callback fires.
     */
    override fun invoke(value: TextFieldValue) {
        (receiver as ExchangeRefundScreen).viewModel.sendEvent(ExchangeRefundAction.InputAction.ChangeAccountNumber(value))
    }
}

/*
 * Adapts a bound ExchangeRefundScreen reference into a String callback that sends a reason id to
 * the view model as a SelectReasonData input action.
 */
package app.refund2

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class SubReasonTextRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<String, Unit> {
    /**
     * The id is forwarded exactly as given; empty strings are not filtered here.
     */
    override fun invoke(reasonDataId: String) {
        (receiver as ExchangeRefundScreen).viewModel.sendEvent(ExchangeRefundAction.InputAction.SelectReasonData(reasonDataId))
    }
}

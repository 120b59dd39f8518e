/*
 * Behaves the same as OnBackFunction: invoke casts the bound receiver to ExchangeRefundScreen and
 * calls closeBottomModal. A receiver of another type throws ClassCastException.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import kotlin.jvm.internal.FunctionReferenceImpl

class OnCloseFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        (receiver as ExchangeRefundScreen).closeBottomModal()
    }
}

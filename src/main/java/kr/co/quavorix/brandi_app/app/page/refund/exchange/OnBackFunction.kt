/*
 * A bound function reference whose invoke casts its receiver to ExchangeRefundScreen and closes
 * the bottom modal. A receiver of any other type throws ClassCastException.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import kotlin.jvm.internal.FunctionReferenceImpl

class OnBackFunction(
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

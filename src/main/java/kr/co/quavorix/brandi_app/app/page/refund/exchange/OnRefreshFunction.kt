/*
 * A bound function reference whose invoke casts its receiver to ExchangeRefundScreen and calls
 * onNextClick. OnReloadFunction makes the same call.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import kotlin.jvm.internal.FunctionReferenceImpl

class OnRefreshFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        (receiver as ExchangeRefundScreen).onNextClick()
    }
}

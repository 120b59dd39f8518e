/*
 * Invokes onNextClick on the bound ExchangeRefundScreen, just as OnRefreshFunction does. A
 * receiver of another type throws ClassCastException.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import kotlin.jvm.internal.FunctionReferenceImpl

class OnReloadFunction(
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

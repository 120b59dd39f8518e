/*
 * A bound function reference that forwards the chosen bank to the screen's view model as a
 * SelectBank event. The receiver must be an ExchangeRefundScreen, or the cast throws
 * ClassCastException.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import kotlin.jvm.internal.FunctionReferenceImpl
import brandi.response.OrderRequestCancelData.DataBean.BanksBean

class OnBankSelectedFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (BanksBean) -> Any? {

    override fun invoke(bankData: BanksBean) {

        val screen = receiver as ExchangeRefundScreen

        screen.viewModel.sendEvent(
            ExchangeRefundAction.InputAction.SelectBank(
                bankData = bankData
            )
        )
    }
}

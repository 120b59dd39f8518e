/*
 * Wraps a bound ExchangeRefundScreen reference as a no-argument callback that asks the screen's
 * view model to open the bank bottom sheet.
 */
package app.refund2

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class BankSelectAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val screen = receiver as ExchangeRefundScreen
        val banks = screen.viewModel.state22.estimateData.current(screen)?.bankList
        // The bank sheet is requested only when the current estimate has at least one bank; a null
        // estimate, null list or empty list does nothing.
        if (banks != null && banks.isNotEmpty()) {
            screen.viewModel.sendEvent(
                ExchangeRefundAction.InputAction.ChangeBottomSheetType(MainViewModel.BANK)
            )
        }
    }
}

package app.refund2

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

/**
 * Bound reference that opens the bank picker sheet on an ExchangeRefundScreen receiver.
 */
class BankSelectAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        val screen = receiver as ExchangeRefundScreen
        val banks = screen.viewModel.uiState.refundEstimateData.current(screen)?.bankList
        // With a null or empty bank list the tap does nothing, so no empty picker sheet opens.
        if (banks != null && banks.isNotEmpty()) {
            screen.viewModel.sendEvent(
                ExchangeRefundAction.InputAction.ChangeBottomSheetType(BottomSheetType.BANK_LIST)
            )
        }
    }
}

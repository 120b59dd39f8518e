package app.refund2

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class OpenDeliveryInfoRef(
    private val screen: ExchangeRefundScreen
) : Function0<Unit> {

    /**
     * Asks the view model to switch the bottom sheet to delivery info rather than showing it here.
     */
    override fun invoke() {
        screen.viewModel.sendEvent(
            ExchangeRefundAction.InputAction.ChangeBottomSheetType(BottomSheetType.DELIVERY_INFO)
        )
    }
}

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

    /** The first toggle row of the estimate (its help icon): the delivery info sheet. */
    fun onToggleTitle1Click() = invoke()

    /** The second toggle row of the estimate (its help icon): the notice sheet. */
    fun onToggleTitle2Click() = NoticeInfoClickAction(screen).invoke()
}

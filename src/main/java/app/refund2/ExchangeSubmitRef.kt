/*
 * Acts as a no-argument callback that, when invoked, sends a reset-reason input action to the
 * exchange screen's view model.
 */
package app.refund2

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class ExchangeSubmitRef(
    private val screen: ExchangeRefundScreen
) : Function0<Unit> {

    override fun invoke() {
        screen.viewModel.sendEvent(ExchangeRefundAction.InputAction.ResetReason)
    }
}

/*
 * Runs the screen's onBackStack, so the back arrow behaves like the system back key.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

class ConfirmRefundAction(private val receiver: ExchangeRefundScreen) : Function0<Unit> {
    override fun invoke() {
        receiver.onBackStack()
    }
}

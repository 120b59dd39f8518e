package app.base.lambda

import app.product2.RecentProductEvent
import app.product2.RecentProductScreen

/**
 * Runs after each composition of a screen. Kind 1, the recent products screen: asks its view model
 * to reload when the most recently viewed product changed (as GuestDeliveryLambda's kind 1 does).
 * No other kind is used.
 */
class ScreenSideEffect(private val kind: Int, private val screen: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            (screen as RecentProductScreen).viewModel.sendEvent(RecentProductEvent.ProductEvent.ReloadEvent)
        }
    }
}

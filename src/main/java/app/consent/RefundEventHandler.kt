/*
 * Holds two callbacks. The first launches a coroutine that calls a(null) on the requester whenever
 * its argument's e() returns true. The second handles a result bundle: when isResult is set and
 * the dialog's error code is 7073, it asks the activity view model to refresh the exchange or
 * refund delivery list and then posts a back stack pop.
 */
package app.consent

import android.os.Bundle
import app.navigation.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundEffect
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen
import brandi.response.ExchangeItem

class FocusBringIntoViewHandler(
    private val scope: CoroutineScope,
    private val requester: k0.d_2,
) : (l1.x_2) -> Unit {
    override fun invoke(it: l1.x_2) {
        // Scrolls the focused field into view
        if (it.e()) {
            scope.launch {
                requester.a(null)
            }
        }
    }
}

class RefundEventHandler(
    private val effect: ExchangeRefundEffect,
    private val args: ExchangeRefundScreen,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val isResult = bundle.getBoolean("isResult", false)
        // The cast throws for any effect other than ShowDialog, but because && short-circuits, it
        // is only evaluated when isResult is true.
        if (
            isResult &&
            (effect as ExchangeRefundEffect.ShowDialog)
                .errorData
                .code == "7073"
        ) {
            args
                .activityViewModel
                .sendEvent(
                    PageEvent
                        .DeliveryEvent
                        .DeliveryRequestEvent
                        .RefreshDeliveryFragment(
                            ExchangeItem.EXCHANGE_OR_REFUND,
                        ),
                )
            UiEvent.PopBackStackEvent().postEvent()
        }
    }
}

/*
 * Drives DeliveryListViewModel's refund reason action for two order items of a signed-in member
 * and checks the effects it emits on orderFlow. A coroutine on the Unconfined dispatcher appends
 * each effect to a list, and await(n) polls for up to five seconds until n effects have arrived.
 * Each assertion therefore reads the effect produced by the matching onEvent call, in call order.
 */
package app.delivery

import app.base.ui.Tagged
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/**
 * J22: asking to exchange or return a delivered order item loads the reasons and opens the
 * exchange/refund page with them; an item not yet shipped is refused and the request fails.
 */
@RunWith(RobolectricTestRunner::class)
class RefundReasonsTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aDeliveredItemOpensTheExchangeRefundPageAndAnUnshippedOneFails() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val orders = koin.get<DeliveryListViewModel>()
        val effects = mutableListOf<Tagged>()
        // Unconfined runs the launch at once on the calling thread up to its first suspension, so
        // collection has begun before the first onEvent.
        CoroutineScope(Dispatchers.Unconfined).launch { orders.orderFlow.collect { effects += it } }
        fun await(count: Int) {
            awaitUntil(seconds = 5) { effects.size >= count }
        }
        // Both requests share this seller, so only the item's detail id differs between them.
        val seller = BookMarkRoute.Seller(id = "2")

        orders.onEvent(OrderAction.ReasonListAction.GetRefundReasonList(DeliveryDetailUiState.FieldStyle.FieldColors(detailId = "1011"), seller))
        await(1)
        // single() also checks that the first request produced exactly one effect.
        val page = effects.single() as OrderEvent.PageEvent.ExchangeRefund
        assertEquals(listOf("Exchange", "Refund"), page.reasonList.map { it.text })
        assertEquals(listOf("Wrong size", "Damaged item"), page.reasonList[0].subReasonList.map { it.text })

        // Item 1001 is the one not yet shipped; its request must end as the second effect, the
        // refund reason failure.
        orders.onEvent(OrderAction.ReasonListAction.GetRefundReasonList(DeliveryDetailUiState.FieldStyle.FieldColors(detailId = "1001"), seller))
        await(2)
        assertEquals(OrderEvent.FailEvent.RefundReasonRequestFailed, effects.getOrNull(1))
    }
}

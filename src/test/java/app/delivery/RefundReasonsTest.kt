package app.delivery

import app.base.ui.Tagged
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.signInMember
import standin.awaitUntil

/**
 * J22: asking to exchange or return a delivered order item loads the reasons and opens the
 * exchange/refund page with them; an item not yet shipped is refused and the request fails.
 */
@RunWith(RobolectricTestRunner::class)
class RefundReasonsTest {
    private lateinit var api: StandIn

    @Before
    fun start() {
        api = StandIn().startForApp()
    }

    @After
    fun stop() {
        stopKoin()
        api.close()
    }

    @Test
    fun aDeliveredItemOpensTheExchangeRefundPageAndAnUnshippedOneFails() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val orders = koin.get<DeliveryListViewModel>()
        val effects = mutableListOf<Tagged>()
        CoroutineScope(Dispatchers.Unconfined).launch { orders.orderFlow.collect { effects += it } }
        fun await(count: Int) {
            awaitUntil(seconds = 5) { effects.size >= count }
        }
        val seller = BookMarkRoute.Seller(id = "s2")

        orders.onEvent(OrderAction.ReasonListAction.GetRefundReasonList(DeliveryDetailUiState.FieldStyle.FieldColors(detailId = "1011"), seller))
        await(1)
        val page = effects.single() as OrderEvent.PageEvent.ExchangeRefund
        assertEquals(listOf("Exchange", "Refund"), page.reasonList.map { it.text })
        assertEquals(listOf("Wrong size", "Damaged item"), page.reasonList[0].subReasonList.map { it.text })

        orders.onEvent(OrderAction.ReasonListAction.GetRefundReasonList(DeliveryDetailUiState.FieldStyle.FieldColors(detailId = "1001"), seller))
        await(2)
        assertEquals(OrderEvent.FailEvent.RefundReasonRequestFailed, effects.getOrNull(1))
    }
}

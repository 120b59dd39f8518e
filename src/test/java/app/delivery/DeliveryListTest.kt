package app.delivery

import analytics.payback.PaybackComponent
import brandi.response.ExchangeItem
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J20: a member opens My Page's order list and sees their orders, newest first, with what can still be cancelled;
 * a guest's order lookup shows the order found by its name, telephone and code. */
@RunWith(RobolectricTestRunner::class)
class DeliveryListTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberSeesTheirOrders() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val orders = koin.get<DeliveryListViewModel>()

        orders.onLoad()
        awaitUntil(seconds = 5) { orders.uiState2.deliveryList.get(orders).isNotEmpty() }
        val list = orders.uiState2.deliveryList.get(orders)
        assertEquals(listOf("20261210-0001", "20261201-0007"), list.map { it.code })
        assertEquals(listOf(true, false), list.map { it.is_order_cancel })
    }

    @Test
    fun aGuestLooksUpTheirOrder() {
        val koin = KoinPlatform.getKoin()
        val orders = koin.get<DeliveryListViewModel>()
        // The list screen as the lookup opens it (DeliveryListFragment.deliveryListActionWithArgs).
        DeliveryListScreen(koin.get<PaybackComponent>(), orders, koin.get<MainViewModel>(), "guest-key", null,
            "Lee Seoyeon", "01022223333", "20261205-0002", ExchangeItem.ALL.value)

        orders.onLoad()
        awaitUntil(seconds = 5) { orders.uiState2.deliveryList.get(orders).isNotEmpty() }
        assertEquals(listOf("20261205-0002"), orders.uiState2.deliveryList.get(orders).map { it.code })
    }
}

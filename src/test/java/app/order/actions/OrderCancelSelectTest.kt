package app.order.actions

import android.os.Looper
import app.data.CashReceiptData
import brandi.response.DeliveryDetailUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** J21: cancelling an order item first loads its cancel reasons, refund and banks. */
@RunWith(RobolectricTestRunner::class)
class OrderCancelSelectTest {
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
    fun aMemberSeesTheCancelReasonsAndRefundOfAnOrderItem() {
        val koin = KoinPlatform.getKoin()
        val session = koin.get<CashReceiptData>()
        session.accessToken = api.state.login("member@example.com", "standin-pass")
        session.isLoggedIn = true
        val select = koin.get<OrderCancelSelectViewModel>()
        select.orderDetailsEntity = DeliveryDetailUiState.FieldStyle.FieldColors(detailId = "1001")

        select.onLoad()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (select.orderRequestCancelData.value != null) break
            Thread.sleep(50)
        }
        val cancel = select.orderRequestCancelData.value
        assertEquals(listOf("Changed my mind", "Ordered by mistake", "Other"), cancel?.cancel?.reasons?.map { it.text })
        assertEquals(59400, cancel?.cancel?.totalPrice)
        assertEquals(2, cancel?.banks?.size)
    }
}

package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import brandi.response.ExchangeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J27: a member's My Page counts their orders by state and shows the My Page banners. */
@RunWith(RobolectricTestRunner::class)
class MyPageHubTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberSeesTheirOrderCountsAndBanners() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val hub = koin.get<MyPageViewModel>()
        val state = hub.uiState

        hub.onCreated()
        awaitUntil(seconds = 5) { hub.readList(state.orderStates).isNotEmpty() && state.banners.resolveValue(hub) != null }
        val counts = hub.readList(state.orderStates).associate { it to it.count }
        assertEquals(2, counts[ExchangeItem.PAYMENT_COMPLETE])
        assertEquals(1, counts[ExchangeItem.DELIVERY_COMPLETE])
        assertEquals(listOf("Attendance stamps"), state.banners.resolveValue(hub)?.map { it.name })
    }
}

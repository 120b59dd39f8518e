package app.home.mileage

import android.os.Looper
import app.data.CashReceiptData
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

/** J33: a member opens their payback mileage and sees what they earned and what is still pending. */
@RunWith(RobolectricTestRunner::class)
class PbMileagesTest {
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
    fun aMemberSeesTheirPaybackMileage() {
        val koin = KoinPlatform.getKoin()
        val session = koin.get<CashReceiptData>()
        session.accessToken = api.state.login("member@example.com", "standin-pass")
        session.isLoggedIn = true
        val page = koin.get<PbMileagesViewModel>()
        val state = page.mileageState

        page.loadData()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (state.isApiCall.get(page)) break
            Thread.sleep(50)
        }
        assertEquals(2000, state.mileage.get(page))
        assertEquals(500, state.pendingMileage.get(page))
        assertEquals(listOf(800, 1200), state.mileages.get(page).map { it.mileage })
    }
}

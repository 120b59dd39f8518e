package app.home.mileage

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
        api.signInMember()
        val page = koin.get<PbMileagesViewModel>()
        val state = page.mileageState

        page.loadData()
        awaitUntil(seconds = 5) { state.isApiCall.get(page) }
        assertEquals(2000, state.mileage.get(page))
        assertEquals(500, state.pendingMileage.get(page))
        assertEquals(listOf(800, 1200), state.mileages.get(page).map { it.mileage })
    }
}

package app.event

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.awaitUntil

/** J24: an event page opened by its id loads the event (as RootApplication's Koin builds the page's view model). */
@RunWith(RobolectricTestRunner::class)
class EventPageTest {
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
    fun anEventPageLoadsItsEvent() {
        val page = KoinPlatform.getKoin().get<EventPageViewModel> { parametersOf("e2") }
        page.onLoad()
        awaitUntil(seconds = 5) { page.eventData.value != null }
        assertEquals("Knit festival", page.eventData.value?.body?.title)
        assertEquals(true, page.eventData.value?.body?.showComments)
    }
}

package app.event

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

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
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.eventData.value != null) break
            Thread.sleep(50)
        }
        assertEquals("Knit festival", page.eventData.value?.body?.title)
        assertEquals(true, page.eventData.value?.body?.showComments)
    }
}

package app.event

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J24: an event page opened by its id loads the event (as RootApplication's Koin builds the page's view model). */
@RunWith(RobolectricTestRunner::class)
class EventPageTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun anEventPageLoadsItsEvent() {
        val page = KoinPlatform.getKoin().get<EventPageViewModel> { parametersOf("e2") }
        page.onLoad()
        awaitUntil(seconds = 5) { page.eventData.value != null }
        assertEquals("Knit festival", page.eventData.value?.body?.title)
        assertEquals(true, page.eventData.value?.body?.showComments)
    }
}

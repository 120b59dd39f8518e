/*
 * Signs a member in, resolves the payback mileage view model from Koin and, once its isApiCall
 * flag reads true, checks the earned total, the pending amount and the entries against fixed
 * figures that api state must hold.
 */
package app.home.mileage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J33: a member opens their payback mileage and sees what they earned and what is still pending. */
@RunWith(RobolectricTestRunner::class)
class PbMileagesTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberSeesTheirPaybackMileage() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val page = koin.get<PbMileagesViewModel>()
        val state = page.mileageState

        // isApiCall serves as the loaded signal here; the wait gives up after five seconds.
        awaitUntil(seconds = 5) { state.isApiCall.get(page) }
        assertEquals(2000, state.mileage.get(page))
        assertEquals(500, state.pendingMileage.get(page))
        assertEquals(listOf(800, 1200), state.mileages.get(page).map { it.mileage })
    }
}

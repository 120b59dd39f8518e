/*
 * Follows a member from a payback store's splash to its product web page. PbSplashViewModel, built
 * for seller "1" and initialized, loads the seller info and activation data, and both go as
 * parameters to ProductWebViewModel. A PageLanding event on that page is then checked as a single
 * landing recorded by the api, with the seller number and URL.
 */
package kr.co.quavorix.brandi_app.app.page.payback.products_web

import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import pbsplash.PbSplashViewModel
import standin.StandInRule
import standin.awaitUntil
import standin.signInMember

/** J33: a member opens a payback store: its splash loads the store and its missions, and a link followed on its page is posted as a landing. */
@RunWith(RobolectricTestRunner::class)
class MissionPageTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberOpensAStoresMissionPageAndItsLandingIsPosted() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        // The seller number given here comes back as sellerNo in the posted landing.
        val splash = koin.get<PbSplashViewModel> { parametersOf("1") }
        splash.initialize()
        awaitUntil(seconds = 5) { splash.uiState.pbSellersActivationData.get(splash) != null }
        val activation = splash.uiState.pbSellersActivationData.get(splash)!!
        assertEquals(true, activation.visitCountdownEnabled)

        // The page is built from the splash's loaded state, so it must come after the activation
        // wait above.
        val page = koin.get<ProductWebViewModel> { parametersOf(splash.uiState.pbSellerInfoData.get(splash), activation) }
        page.sendEvent(ViewEvent.PageLanding("https://maple.example/items/1"))
        awaitUntil(seconds = 5) { api.state.paybackLandings.isNotEmpty() }
        // single fails if the event posted no landing or more than one.
        val landing = api.state.paybackLandings.single()
        assertEquals("1", landing["sellerNo"]?.jsonPrimitive?.content)
        assertEquals("https://maple.example/items/1", landing["landingPage"]?.jsonPrimitive?.content)
    }
}

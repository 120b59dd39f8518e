/*
 * Checks SearchResultViewModel's product list for a keyword against the rule's api. It also checks
 * that cancelling a ShopApi search mid-request leaves the saved search-ad setting in place.
 * Expected products are computed from the api's own product state, so the assertion follows
 * whatever products it holds.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import androidx.core.os.bundleOf
import api2.ShopApi
import app.model.AdvertisementInfo
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import session.AuthSessionHolder
import standin.StandInRule
import standin.awaitUntil

/** J9: a keyword's search results through SearchResultViewModel as RootApplication's Koin builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchResultTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aKeywordListsTheProductsWhoseNameHoldsIt() {
        val vm = KoinPlatform.getKoin().get<SearchResultViewModel> { parametersOf(bundleOf("query" to "tee")) }

        awaitUntil { vm.flows.productListDataWithTotalCount.get(vm) != null }

        // Matches names without regard to case and compares sorted ids, so the result's order does
        // not matter.
        val expected = api.state.products.filter { it.name.contains("tee", ignoreCase = true) }.map { it.id }.sorted()
        val result = vm.flows.productListDataWithTotalCount.get(vm)!!
        assertEquals(expected, result.products.map { it.id }.sorted())
        // total_count is checked against the number of matching products as well as the list
        // itself.
        assertEquals(expected.size, result.total_count)
    }

    @Test
    fun aSearchLeftWhileLoadingKeepsTheSearchAdSetting() = runBlocking {
        val prefs = KoinPlatform.getKoin().get<AuthSessionHolder>().appPreferences
        // The flag is set true before the search, so a cancelled request has a setting it could
        // lose.
        prefs.saveAdSettings(AdvertisementInfo(isSearchAd = true))

        // The screen's scope is cancelled while the search request is under way.
        val search = launch { KoinPlatform.getKoin().get<ShopApi>().searchProducts("tee", HashMap()).collect {} }
        // Under runBlocking's single thread, yield lets the launched search start and suspend
        // inside its request before it is cancelled.
        yield()
        // cancelAndJoin waits for the cancellation to complete, so the check below sees whatever
        // the cancelled request left behind.
        search.cancelAndJoin()

        assertTrue(prefs.isSearchAd())
    }
}

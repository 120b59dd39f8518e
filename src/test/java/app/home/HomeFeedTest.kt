package app.home

import android.os.Looper
import app.base.ui.uiState
import app.home2.MainHomeViewModel
import event.EventComposeViewModel
import event.PagerEventState
import app.intro.IntroViewModel
import app.page.best.BestComposeViewModel
import app.page.best.PagerBestState
import newproduct.PagerNewProductViewModel
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInRule
import standin.StandInState
import standin.await
import standin.awaitUntil
import java.time.LocalDateTime
import kotlinx.serialization.json.jsonPrimitive

/** J5: the Home tab's feed (brandi/home) and its recommendations, the view model as RootApplication's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theHomeTabShowsTheHomeFeedAndRecommendationsForItsTopZone() {
        val vm = KoinPlatform.getKoin().get<HomeComposeViewModel>()
        val end = System.currentTimeMillis() + 10_000
        while (vm.getState(vm.homeState.productList).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val today = vm.getState(vm.homeState.todayData)
        assertEquals(api.state.banners.filter { it.placement == "main" }.map { it.id }, today.main_banners!!.map { it.id })
        val top = api.state.products.filter { it.isTodayDelivery }.take(6)
        assertEquals(top.map { it.id }, today.manualTopZoning!!.products!!.map { it.id })
        val categories = top.map { it.category }.toSet()
        val recommended = api.state.products.filter { it.category in categories && it !in top }
        assertEquals(recommended.map { it.id }, vm.getState(vm.homeState.productList).map { it.id })
    }

    @Test
    fun theBestAndNewTabsLoadTheirOwnListsOnceBuilt() {
        // The intro stores the categories both tabs start from.
        val intro = KoinPlatform.getKoin().get<IntroViewModel>().apply { loadInitialData() }
        await { intro.navigationEvent.value }
        val best = KoinPlatform.getKoin().get<BestComposeViewModel>()
        val newTab = KoinPlatform.getKoin().get<PagerNewProductViewModel>()
        val ranking = (best.uiState as PagerBestState).productList
        awaitUntil { !ranking.get(best).isNullOrEmpty() && newTab.state.mainProductList.get(newTab).isNotEmpty() }

        assertEquals(api.state.products.sortedByDescending { it.purchaseCount }.map { it.id }, ranking.get(best)?.map { it.id })
        val newest = api.state.products.sortedWith(compareByDescending<StandInState.Product> { it.registered }.thenByDescending { it.id })
        assertEquals(newest.take(30).map { it.id }, newTab.state.mainProductList.get(newTab).map { it.id })
    }

    @Test
    fun theEventsAndStoresTabsListTheirItemsOnceBuilt() {
        val intro = KoinPlatform.getKoin().get<IntroViewModel>().apply { loadInitialData() }
        await { intro.navigationEvent.value }
        val eventsTab = KoinPlatform.getKoin().get<EventComposeViewModel>()
        val storesTab = KoinPlatform.getKoin().get<MainHomeViewModel>()
        val events = eventsTab.uiState as PagerEventState
        val stores = storesTab.initialState.storeRankList
        awaitUntil { !events.eventListData.get(eventsTab).isNullOrEmpty() && !stores.get(storesTab).isNullOrEmpty() }

        val now = LocalDateTime.now().toString()
        val running = api.state.events.filter { it["end"]!!.jsonPrimitive.content >= now }.map { it["id"]!!.jsonPrimitive.content }
        assertEquals(running, events.eventListData.get(eventsTab)?.map { it.id })
        assertEquals(running.size, events.totalCount.get(eventsTab))
        val selling = api.state.sellers.values.filter { s -> api.state.products.any { it.seller == s } }
        assertEquals(selling.map { it.id }, stores.get(storesTab)?.map { it.id })
        assertEquals(api.state.products.filter { it.seller == selling[0] }.size, stores.get(storesTab)!![0].items.size)
    }
}

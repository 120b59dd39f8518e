package app.home

import android.os.Looper
import app.base.ui.uiState
import app.intro.IntroViewModel
import app.page.best.BestComposeViewModel
import app.page.best.PagerBestState
import newproduct.PagerNewProductViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import standin.StandInState
import standin.await
import standin.awaitUntil

/** J5: the Home tab's feed (brandi/home) and its recommendations, the view model as RootApplication's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val api = StandIn().startForApp()

    @After
    fun stop() {
        stopKoin()
        api.close()
    }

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
}

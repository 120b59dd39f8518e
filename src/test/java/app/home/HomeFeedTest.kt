/*
 * Checks the home tabs' view models and screens against the data in the rule's api state, under
 * Robolectric. Each test either resolves a view model from the global Koin container and waits
 * until its state fills, or starts the main activity and drives its Compose tree through the tap
 * and find helpers at the end. Expected values are recomputed from api.state, so the assertions
 * follow whatever products, banners, events and sellers it holds. Some tests run the intro's
 * initial load and wait for its navigation event before they resolve the tab view models.
 */
package app.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import analytics.payback.NavItem
import app.category3.invoke
import com.brandicorp.brandi3.R
import event.EventListEvent
import event.ProgressFilter
import app.page.best.BestIntent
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
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInRule
import standin.StandInState
import standin.await
import standin.awaitUntil
import standin.idleUntil
import standin.startMainActivity
import java.time.LocalDateTime
import kotlinx.serialization.json.jsonPrimitive

/** J5: the Home tab's feed (brandi/home) and its recommendations, the view model as RootApplication's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    /**
     * api is a getter, so each use reads standIn.api at that moment rather than once when the test
     * object is built.
     */
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theHomeTabShowsTheHomeFeedAndRecommendationsForItsTopZone() {
        // No load call is made here, so the wait below relies on the view model starting its own
        // fetch once Koin builds it.
        val vm = KoinPlatform.getKoin().get<HomeComposeViewModel>()
        // The deadline is ten seconds from now; if the list never fills, the loop stops there and
        // the assertions fail instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (vm.getState(vm.homeState.productList).isEmpty() && System.currentTimeMillis() < end) {
            // Each pass runs the tasks queued on the main looper, then sleeps 20 ms so background
            // work can post its results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val today = vm.getState(vm.homeState.todayData)
        // Only banners placed "main" are expected, in api order; a null main_banners throws at !!
        // and fails the test.
        assertEquals(api.state.banners.filter { it.placement == "main" }.map { it.id }, today.main_banners!!.map { it.id })
        // The top zone is the first six same-day-delivery products in api order; with fewer than
        // six, take returns them all.
        val top = api.state.products.filter { it.isTodayDelivery }.take(6)
        assertEquals(top.map { it.id }, today.manualTopZoning!!.products!!.map { it.id })
        val categories = top.map { it.category }.toSet()
        // Recommendations are the other products that share a category with the top six, kept in
        // api order. For example, if the top six span categories A and B, a seventh product in A
        // is expected and one in C is not.
        val recommended = api.state.products.filter { it.category in categories && it !in top }
        assertEquals(recommended.map { it.id }, vm.getState(vm.homeState.productList).map { it.id })
    }

    @Test
    fun theBestAndNewTabsLoadTheirOwnListsOnceBuilt() {
        // The intro stores the categories both tabs start from.
        val intro = KoinPlatform.getKoin().get<IntroViewModel>().apply { loadInitialData() }
        // await returns only once navigationEvent holds a value, which marks the end of the
        // intro's launch path.
        await { intro.navigationEvent.value }
        val best = KoinPlatform.getKoin().get<BestComposeViewModel>()
        val newTab = KoinPlatform.getKoin().get<PagerNewProductViewModel>()
        // productList is a key that is read against the view model with get(best), not a list, so
        // reading it again later shows the updated ranking.
        val ranking = (best.uiState as PagerBestState).productList
        // The ranking may be null while loading, so it is checked with isNullOrEmpty; both lists
        // must be non-empty before anything is compared.
        awaitUntil { !ranking.get(best).isNullOrEmpty() && newTab.state.mainProductList.get(newTab).isNotEmpty() }

        // Every product is expected, highest purchase count first; sortedByDescending is stable,
        // so ties keep api order.
        assertEquals(api.state.products.sortedByDescending { it.purchaseCount }.map { it.id }, ranking.get(best)?.map { it.id })
        // Newest registration comes first, and ties go to the higher id: two products registered
        // together with ids 5 and 9 come as 9, then 5. Only the first 30 are expected.
        val newest = api.state.products.sortedWith(compareByDescending<StandInState.Product> { it.registered }.thenByDescending { it.id })
        assertEquals(newest.take(30).map { it.id }, newTab.state.mainProductList.get(newTab).map { it.id })

        // A top category's chip ranks that category's products alone.
        val shoes = (best.uiState as PagerBestState).rootCategory.get(best)!!.first { it.name == "Shoes" }
        best.sendEvent(BestIntent.Action.ChangeRootCategory(shoes))
        // A product counts for Shoes when its own category is named Shoes or, if it has a parent,
        // that parent is; only one level up is checked.
        val shoesRanking = api.state.products.filter { (it.category.parent ?: it.category).name == "Shoes" }
            .sortedByDescending { it.purchaseCount }.map { it.id }
        // The chip change reloads the list asynchronously, so the test waits until the same key
        // reads the Shoes-only ranking.
        awaitUntil { ranking.get(best)?.map { it.id } == shoesRanking }
        assertEquals(shoesRanking, ranking.get(best)?.map { it.id })
    }

    @Test
    fun theEventsAndStoresTabsListTheirItemsOnceBuilt() {
        val intro = KoinPlatform.getKoin().get<IntroViewModel>().apply { loadInitialData() }
        await { intro.navigationEvent.value }
        val eventsTab = KoinPlatform.getKoin().get<EventComposeViewModel>()
        // The stores tab is backed by MainHomeViewModel, and its list is the storeRankList key of
        // initialState.
        val storesTab = KoinPlatform.getKoin().get<MainHomeViewModel>()
        val events = eventsTab.uiState as PagerEventState
        val stores = storesTab.initialState.storeRankList
        awaitUntil { !events.eventListData.get(eventsTab).isNullOrEmpty() && !stores.get(storesTab).isNullOrEmpty() }

        val now = LocalDateTime.now().toString()
        // An event is running when its end string is not earlier than now. They are compared as
        // text, which matches time order only when end uses the same ISO-8601 layout as
        // LocalDateTime.toString. A missing end or id throws at !!.
        val running = api.state.events.filter { it["end"]!!.jsonPrimitive.content >= now }.map { it["id"]!!.jsonPrimitive.content }
        assertEquals(running, events.eventListData.get(eventsTab)?.map { it.id })
        // totalCount must equal the number of running events, not the size of some page of them.
        assertEquals(running.size, events.totalCount.get(eventsTab))
        // Expected stores are the sellers that have at least one product, in the order of the
        // sellers map's values.
        val selling = api.state.sellers.values.filter { s -> api.state.products.any { it.seller == s } }
        assertEquals(selling.map { it.id }, stores.get(storesTab)?.map { it.id })
        // The first store's items must be all of that seller's products, counted across the whole
        // product list.
        assertEquals(api.state.products.filter { it.seller == selling[0] }.size, stores.get(storesTab)!![0].items.size)

        // 종료 lists the ended events alone, and counts them.
        eventsTab.sendEvent(EventListEvent.FilterChanged(ProgressFilter.END))
        // After the filter change, the list must hold exactly event "3" from api state.
        awaitUntil { events.eventListData.get(eventsTab)?.map { it.id } == listOf("3") }
        assertEquals(listOf("3"), events.eventListData.get(eventsTab)?.map { it.id })
        assertEquals(1, events.totalCount.get(eventsTab))
    }

    /** The home's sale tab draws the special-price products, and the feed's overseas banner opens the overseas page, whose tabs draw their lists. */
    @Test
    fun theSaleTabAndTheOverseasBannerShowTheirProducts() {
        // startMainActivity returns the activity together with its navigation controller.
        val (main, nav) = startMainActivity()
        tap(main.window.decorView, "세일")
        val special = api.state.products.filter { it.isSpecialPrice }.map { it.name }
        // Any one special-price product name on screen is enough; the list may not draw them all
        // at once.
        idleUntil { special.any { find(main.window.decorView, it) != null } }
        assertNotNull(special.firstNotNullOfOrNull { find(main.window.decorView, it) })

        val home = KoinPlatform.getKoin().get<HomeComposeViewModel>()
        // The wait lasts until the feed's banners include one whose type is CATEGORY_OS.
        val banner = await { home.getState(home.homeState.todayData)?.main_banners?.firstOrNull { it.type == "CATEGORY_OS" } }
        // This call resolves through the imported invoke operator. It is the only step between
        // reading the banner and reaching the overseas destination, so it is what opens that page.
        NavItem.HomeRoot(banner)
        idleUntil { find(main.window.decorView, "Overseas shoes") != null }
        // The navigation controller must be on the overseas category destination, not only showing
        // its tab label.
        assertEquals(R.id.overseaCategoryFragment, nav.currentDestination?.id)
        tap(main.window.decorView, "Overseas shoes")
        // Tapping the tab must draw the tab's content, and this text is the one checked.
        idleUntil { find(main.window.decorView, "해외상품도 전 상품 무료배송") != null }
        assertNotNull(find(main.window.decorView, "해외상품도 전 상품 무료배송"))
    }

    /** The new tab draws its root categories over its list, and under them those of its first category (Tops). */
    @Test
    fun theNewTabShowsItsCategoryRows() {
        val (main, _) = startMainActivity()
        tap(main.window.decorView, "신상")
        // Both the root row and the first category's sub-row must be drawn before the checks.
        idleUntil { find(main.window.decorView, "Dresses") != null && find(main.window.decorView, "Blouses") != null }
        assertNotNull(find(main.window.decorView, "Dresses"))
        assertNotNull(find(main.window.decorView, "Blouses"))
    }

    /**
     * Waits for the node labelled label, then walks up its parents to the first one that has an
     * OnClick action and runs that action. first throws if no ancestor is clickable, and the
     * action's Boolean result is ignored.
     */
    private fun tap(view: View, label: String) =
        generateSequence(await { find(view, label) }) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The node showing [label], after laying the screen out (a layout while a composition is pending throws; the next try lays it out). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun find(view: View, label: String): SemanticsNode? = when (view) {
        is ViewRootForTest -> runCatching { view.measureAndLayoutForTest() }.let { find(view.semanticsOwner.unmergedRootSemanticsNode, label) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }

    /**
     * This is a depth-first search. A node matches when any entry of its Text property equals
     * label exactly; otherwise its children are searched in order and the first match wins.
     */
    private fun find(node: SemanticsNode, label: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true) node
        else node.children.firstNotNullOfOrNull { find(it, label) }
}

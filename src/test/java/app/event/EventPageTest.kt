package app.event

import androidx.lifecycle.viewModelScope
import app.listing.query.SearchQueryBuilder
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.awaitUntil
import standin.signInMember
import org.junit.Rule
import standin.StandInRule
import app.navigation.MyPageEvent
import com.brandicorp.brandi3.R
import standin.startMainActivity
import standin.awaitClickable
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.core.os.bundleOf
import kotlinx.serialization.json.jsonPrimitive
import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import standin.await
import standin.shows
import org.robolectric.annotation.Config
import app.eventweb.AdEventWebView

/**
 * J24: an event page opened by its id loads the event (as RootApplication's Koin builds the page's view model),
 * its banner and products; a member downloads its coupon, and posts a comment that the list shows and then deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class EventPageTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun anEventPageLoadsItsEvent() {
        val page = KoinPlatform.getKoin().get<EventPageViewModel> { parametersOf("2") }
        awaitUntil(seconds = 5) { page.eventData.value != null }
        assertEquals("Knit festival", page.eventData.value?.body?.title)
        assertEquals(true, page.eventData.value?.body?.showComments)
    }

    @Test
    fun aMemberTakesAnEventsCouponAndComments() {
        api.signInMember()
        val page = KoinPlatform.getKoin().get<EventPageViewModel> { parametersOf("2") }
        awaitUntil(seconds = 5) { page.eventData.value != null }
        val body = page.eventData.value!!.body
        assertTrue(body.url!!.contains("/images/event-2.png"))
        // As the page's event observer asks for the products (EventPageLambda).
        page.getEventProductsById("2")
        awaitUntil(seconds = 5) { page.productListLiveData.value != null }
        assertEquals(listOf("1008", "1009", "1010"), page.productListLiveData.value?.data?.map { it.id })

        // As the page's coupon card asks (EventPageFragment.onCouponDownload).
        val actions = page.actionViewModel
        actions.viewModelScope.launch { PostCouponDownloadFetch(actions, body.coupon!!.id, "").fetch() }
        awaitUntil(seconds = 5) { api.state.issuedCoupons["u1"] != null }
        assertEquals(setOf("c3"), api.state.issuedCoupons["u1"])

        val comments = page.commentViewModel
        comments.postComment("2", "Love these knits")
        awaitUntil(seconds = 5) { comments.postResultData.value != null }
        comments.loadComments("2", SearchQueryBuilder())
        awaitUntil(seconds = 5) { comments.commentsData.value != null }
        val posted = comments.commentsData.value!!.data.single()
        assertEquals("Love these knits" to "Kim Minji", posted.text to posted.user?.name)
        comments.deleteComment("2", posted)
        awaitUntil(seconds = 5) { comments.deleteResultData.value != null }
        assertTrue(api.state.eventComments.isEmpty())
    }

    /** J24: after a member takes an event's coupon, the page's cart count is the member's (the seed's two cart lines), not 0. */
    @Test
    fun aMembersCouponKeepsTheCartCount() {
        api.signInMember()
        val page = KoinPlatform.getKoin().get<EventPageViewModel> { parametersOf("2") }
        awaitUntil(seconds = 5) { page.eventData.value != null }
        val actions = page.actionViewModel
        actions.viewModelScope.launch { PostCouponDownloadFetch(actions, page.eventData.value!!.body.coupon!!.id, "").fetch() }
        awaitUntil(seconds = 5) { actions.countLiveData.value == 2 }
        assertEquals(2, actions.countLiveData.value)
    }

    /** My Page's 이벤트 row opens the events list, the home tab's events page, not an event page without an id. */
    @Test
    fun myPagesEventRowOpensTheEventList() {
        val (main, _) = startMainActivity()
        main.bottomNavigationView.selectedItemId = R.id.gnbMyFragment
        awaitUntil { main.currentFragment() is kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageFragment }
        MyPageEvent.GoToEventListEvent.sendEvent()
        awaitUntil { main.bottomNavigationView.selectedItemId == R.id.gnbHomeFragment }
        assertEquals(R.id.gnbHomeFragment, main.bottomNavigationView.selectedItemId)
        // The home pager turns to its fourth tab (이벤트), as applink/event selects it: its progress filter shows.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        awaitClickable(main.window.decorView, "진행중")
        assertTrue(main.getNavController()?.currentDestination?.id != R.id.eventPageFragment)
    }

    /** The event page's 댓글 더보기 row (shown from 3 comments) opens the comment list, which shows the event's comments. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen, which holds the three comments
    fun theEventPagesCommentRowOpensItsComments() {
        api.signInMember()
        val (main, nav) = startMainActivity()
        val id = api.state.events.first()["id"]!!.jsonPrimitive.content
        nav.navigate(R.id.action_global_eventPageFragment, bundleOf("EVENT_ID" to id))
        val page = await { main.currentFragment() as? EventPageFragment }
        listOf("Warm enough?", "Sizes?", "Free delivery?").forEachIndexed { n, text ->
            page.viewModel.commentViewModel.postComment(id, text)
            awaitUntil { api.state.eventComments.size > n }
        }
        val more = await { page.view?.findViewById<View>(R.id.rl_reply_more)?.takeIf { it.isShown && it.height > 0 && it.hasOnClickListeners() } }
        more.performClick()
        await { main.currentFragment() as? CommentsFragment }
        assertTrue(shows(main, "Warm enough?", "Sizes?", "Free delivery?"))
    }

    /** A page's bridge call whose payload is no JSON object reaches the page's listener as an error event. */
    @Test
    fun anEventPagesBadBridgeCallIsAnErrorEvent() {
        val (main, nav) = startMainActivity()
        nav.navigate(R.id.action_global_eventPageFragment, bundleOf("EVENT_ID" to "2"))
        val page = await { main.currentFragment() as? EventPageFragment }
        val web = page.eventWebView
        if (web.parent == null) (page.view as android.view.ViewGroup).addView(web)
        val events = mutableListOf<AdEventWebView.Event>()
        web.setClickEventListener(object : AdEventWebView.Listener { override fun onEvent(e: AdEventWebView.Event) { events += e } })
        val bridge = shadowOf(web.binding.webView).getJavascriptInterface("AdHtmlEvent")
        bridge.javaClass.getMethod("adEvent", String::class.java).apply { isAccessible = true }.invoke(bridge, "not json")
        awaitUntil(seconds = 2) { events.isNotEmpty() }
        assertEquals(listOf(AdEventWebView.Event.ErrorEvent("not json")), events)
    }
}

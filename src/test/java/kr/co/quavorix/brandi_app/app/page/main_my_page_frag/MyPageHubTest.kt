/*
 * Drives My Page through Koin-built view models and the main activity against the rule's api. It
 * covers three cases: a signed-in member's order-state counts and banners, a banner click that
 * navigates to the attendance destination, and a guest's marketing push switch agreed through its
 * bottom sheet. Each member test signs in before it obtains the view model or activity, so what
 * the screen loads runs under that session. Results arrive asynchronously, so each assertion
 * follows an await or awaitUntil.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import brandi.response.ExchangeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule
import app.dialog.PushAgreeBottomSheet
import app.data.CashReceiptData
import app.home3.ReviewType
import androidx.fragment.app.FragmentManager
import com.brandicorp.brandi3.R
import org.junit.Assert.assertTrue
import standin.await
import standin.startMainActivity

/** J27: a member's My Page counts their orders by state and shows the My Page banners. */
@RunWith(RobolectricTestRunner::class)
class MyPageHubTest {
    @get:Rule
    val standIn = StandInRule()
    /**
     * A getter, so each use reads the rule's api afresh instead of a value captured when the test
     * instance was built.
     */
    private val api get() = standIn.api

    @Test
    fun aMemberSeesTheirOrderCountsAndBanners() {
        val koin = KoinPlatform.getKoin()
        // Signing in comes before the view model is fetched and loaded, so its onCreated requests
        // run as the member.
        api.signInMember()
        val hub = koin.get<MyPageViewModel>()
        val state = hub.uiState

        hub.onCreated()
        // Both parts are waited for together because the order states and the banners can resolve
        // separately; the wait is limited to five seconds.
        awaitUntil(seconds = 5) { hub.readList(state.orderStates).isNotEmpty() && state.banners.resolveValue(hub) != null }
        // Keys each order-state item by itself and maps it to its count. For example, two
        // payment-complete orders give PAYMENT_COMPLETE to 2. A state absent from the list reads
        // as null and fails its assertEquals.
        val counts = hub.readList(state.orderStates).associate { it to it.count }
        assertEquals(2, counts[ExchangeItem.PAYMENT_COMPLETE])
        assertEquals(1, counts[ExchangeItem.DELIVERY_COMPLETE])
        assertEquals(listOf("Attendance stamps"), state.banners.resolveValue(hub)?.map { it.name })
    }

    /** The member's My Page banner (Stamp every day) opens its link type's page, the attendance card. */
    @Test
    fun theBannerOpensItsPage() {
        api.signInMember()
        val (main, _) = startMainActivity()
        // Selecting the bottom navigation item is what brings My Page up; the fragment shows up
        // later, hence the await.
        main.bottomNavigationView.selectedItemId = R.id.gnbMyFragment
        val page = await { main.currentFragment() as? MyPageFragment }
        // The click is sent only after the banners resolve, matching a user who taps a banner
        // already on screen.
        awaitUntil(seconds = 5) { page.viewModel.uiState.banners.resolveValue(page.viewModel) != null }
        page.viewModel.menuItemClickListener(ReviewType.Banner)
        awaitUntil { main.getNavController()?.currentDestination?.id == R.id.attendanceFragment }
        assertEquals(R.id.attendanceFragment, main.getNavController()?.currentDestination?.id)
    }

    /** A guest's 앱PUSH 수신 동의 switch asks through the agree sheet; agreeing turns marketing push on. */
    @Test
    fun aGuestAgreesToMarketingPush() {
        val (main, _) = startMainActivity()
        main.bottomNavigationView.selectedItemId = R.id.gnbMyFragment
        val page = await { main.currentFragment() as? MyPageFragment }
        // No sign-in in this test, so the switch runs as a guest. The sheet it opens may sit under
        // a child fragment manager, which sheetIn searches.
        page.viewModel.eventMarketingSwitchListener()
        val sheet = await { sheetIn(main.supportFragmentManager) }
        val agree = sheet.binding!!.btnAgree
        assertTrue(agree.isShown && agree.text.isNotEmpty())
        agree.performClick()
        // The flag is read from Koin's CashReceiptData after the click, and the test waits for it
        // to turn true.
        awaitUntil { KoinPlatform.getKoin().get<CashReceiptData>().isMarketingPushAgreed() }
        assertTrue(KoinPlatform.getKoin().get<CashReceiptData>().isMarketingPushAgreed())
    }

    /**
     * Searches depth-first: each fragment is either the sheet or is searched through its own child
     * fragments. firstNotNullOfOrNull gives the first sheet found, or null when there is none, so
     * await keeps waiting.
     */
    private fun sheetIn(manager: FragmentManager): PushAgreeBottomSheet? =
        manager.fragments.firstNotNullOfOrNull { it as? PushAgreeBottomSheet ?: sheetIn(it.childFragmentManager) }
}

package kr.co.quavorix.brandi_app.app.page.point_frag.coupon

import androidx.compose.ui.text.input.TextFieldValue
import app.coupon4.CouponListComposeViewModel
import point.viewmodel.PointListViewModel
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import androidx.core.os.bundleOf
import com.brandicorp.brandi3.R
import standin.shows
import standin.startMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/**
 * J23: a member registers a coupon code in the coupon box, whose list then holds it, and opens a coupon's
 * products; a code that is no coupon's is shown as an error.
 */
@RunWith(RobolectricTestRunner::class)
class CouponRegisterTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberRegistersACouponCodeAndAWrongCodeIsShown() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val box = koin.get<CouponPagerComposeViewModel>()
        val counts = box.stateHolder

        box.onEvent(CouponPagerComposeEvent.CouponRegisterEvent(TextFieldValue("WELCOME3000")))
        awaitUntil(seconds = 5) { counts.availableCouponCount.resolveValue(box) == 1 }
        assertEquals(1, counts.availableCouponCount.resolveValue(box))
        assertEquals(setOf("c1"), api.state.issuedCoupons["u1"])

        box.onEvent(CouponPagerComposeEvent.CouponRegisterEvent(TextFieldValue("NO-SUCH-CODE")))
        awaitUntil(seconds = 5) { counts.bottomSheetErrorState.resolveValue(box) != null }
        assertNotNull(counts.bottomSheetErrorState.resolveValue(box))
        assertEquals(1, counts.availableCouponCount.resolveValue(box))

        // The box's available tab (CouponListScreen's view model) lists the coupon.
        val tab = koin.get<CouponListComposeViewModel>()
        tab.loadData()
        awaitUntil(seconds = 5) { tab.pagerState.couponList.resolveValue(tab) != null }
        assertEquals(listOf("c1"), tab.pagerState.couponList.resolveValue(tab)?.map { it.id })

        // A store's coupon shows that store's products (the page's couponId, as its fragment sets it).
        val products = koin.get<CouponAvailableProductViewModel>().apply { couponId = "c2" }
        products.onLoad()
        awaitUntil(seconds = 5) { products.productListLiveData.value != null }
        assertEquals("Maple Closet 10%", products.couponLiveData.value?.name)
        assertEquals(api.state.products.count { it.seller.id == "1" }, products.productListLiveData.value?.size)
    }

    /** J23: the point page shows the member's points and their history, newest first (it loads on creation). */
    @Test
    fun aMemberSeesTheirPointsAndHistory() {
        api.signInMember()
        val points = KoinPlatform.getKoin().get<PointListViewModel>()
        awaitUntil(seconds = 5) { !points.pointListLiveData.value.isNullOrEmpty() }
        assertEquals(2500, points.pointLiveData.value)
        assertEquals(listOf(-500, 1000, 2000), points.pointListLiveData.value?.map { it.point })
    }

    /**
     * The coupon box itself: a coupon registered lists at once, with its minimum, under "사용가능 1",
     * and the box opened again still counts it; the points page shows the points and their history.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen, which holds the page's three history rows
    fun theBoxListsAndCountsARegisteredCouponAndThePointsPageShowsTheHistory() {
        api.signInMember()
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_couponListComposeFragment, bundleOf("isBottomSheetOpen" to false))
        assertTrue(shows(activity, "사용가능 0", "보유한 쿠폰이 없어요."))
        val box = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CouponPagerComposeFragment>().single()
        box.viewModel.onEvent(CouponPagerComposeEvent.CouponRegisterEvent(TextFieldValue("WELCOME3000")))
        assertTrue(shows(activity, "사용가능 1", "Welcome 3,000 off", "3,000원", "20,000원 이상 구매 시"))
        nav.popBackStack()
        nav.navigate(R.id.action_global_couponListComposeFragment, bundleOf("isBottomSheetOpen" to false))
        assertTrue(shows(activity, "사용가능 1", "Welcome 3,000 off"))

        nav.navigate(R.id.action_global_pointListFragment)
        assertTrue(shows(activity, "2,500원", "Sign-up welcome points", "Review reward: Basic crew tee", "Used on order 20261201-0007"))
    }

    /** J23: a scroll-to-tab event shows the tab it names: 1, the used or expired coupons. */
    @Test
    fun aScrollToTabEventShowsTheTabItNames() {
        api.signInMember()
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_couponListComposeFragment, bundleOf("isBottomSheetOpen" to false))
        assertTrue(shows(activity, "보유한 쿠폰이 없어요."))
        val box = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CouponPagerComposeFragment>().single()
        box.viewModel.onEvent(CouponPagerComposeEvent.ScrollToTabEvent(1))
        assertTrue(shows(activity, "사용 완료 또는 만료된 쿠폰이 없어요."))
    }
}

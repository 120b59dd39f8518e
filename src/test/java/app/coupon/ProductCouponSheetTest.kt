/*
 * Builds the product coupon sheet's view model from Koin with a list of coupons and drives its
 * download event. In the first test the download alone marks the coupon issued while the other
 * coupon stays normal. In the second, the server already holds the coupon for the member and the
 * download also goes through MainViewModel as the screen sends it. The coupon then returns to
 * normal and take-all stays enabled.
 */
package app.coupon

import standin.signInMember
import brandi.response.CouponModels.Coupon
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.awaitUntil

/** J23: the product's coupon sheet, its view model built as CouponFromProductComposeFragment asks Koin for it (the "coupons" argument). */
@RunWith(RobolectricTestRunner::class)
class ProductCouponSheetTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theSheetShowsTheProductsCouponsAndAMemberTakesOne() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val coupons = listOf(Coupon(id = "c1", name = "3000"), Coupon(id = "c2", name = "10%"))
        val sheet = koin.get<ProductDetailCouponViewModel> { parametersOf(coupons) }
        // Before any download, the sheet shows the list exactly as it was passed in.
        assertEquals(coupons, sheet.state.couponList.resolveValue(sheet))

        sheet.onEvent(CouponUiEvent.CouponIntent.CouponDownload("c1"))
        awaitUntil { sheet.items.first().status == Coupon.CouponStatus.ISSUE }
        assertEquals(listOf(Coupon.CouponStatus.ISSUE, Coupon.CouponStatus.NORMAL), sheet.items.map { it.status })
    }

    @Test
    fun aCouponTheServerRefusesLeavesTakeAllOn() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        // u1 is taken to be the id of the signed-in member.
        api.state.issuedCoupons["u1"] = mutableSetOf("c1") // the member already holds c1
        val sheet = koin.get<ProductDetailCouponViewModel> { parametersOf(listOf(Coupon(id = "c1", name = "3000"), Coupon(id = "c2", name = "10%"))) }

        // The sheet's take button, then the download as CouponFromProductScreen hands it to the main view model.
        sheet.onEvent(CouponUiEvent.CouponIntent.CouponDownload("c1"))
        koin.get<MainViewModel>().sendEvent(PageEvent.CouponEvent.PostCouponDownload(sheet, "c1", "상품정보 상세"))
        // The status goes back to normal only after the server answers, so the test polls for it.
        awaitUntil(seconds = 5) { sheet.items.first().status == Coupon.CouponStatus.NORMAL }
        assertTrue(sheet.state.isAllCouponDownloadEnabled.resolveValue(sheet))
    }
}

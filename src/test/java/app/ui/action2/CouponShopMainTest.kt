/*
 * Checks the coupon shop's three levels in order under Robolectric, with view models taken from
 * the running Koin container: the main page's brand list, then one brand's coupons for a signed-in
 * member, then one coupon's detail. Each step polls with awaitUntil until the view model's state
 * fills in, then compares that state with the data the rule's api serves.
 */
package app.ui.action2

import android.os.Bundle
import app.callbacks2.CouponDetailViewModel
import org.junit.Assert.assertEquals
import org.koin.core.parameter.parametersOf
import standin.signInMember
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J34: the payback coupon shop's main page lists the brands whose gift coupons it sells; a brand lists its coupons, and a coupon opens its detail. */
@RunWith(RobolectricTestRunner::class)
class CouponShopMainTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theShopListsBrandsThenABrandsCouponsThenACouponsDetail() {
        val main = KoinPlatform.getKoin().get<CouponShopMainViewModel>()
        awaitUntil(seconds = 5) { main.store.couponShopList.value(main).isNotEmpty() }
        assertEquals(listOf("Cafe", "Cinema"), main.store.couponShopList.value(main).map { it.name })

        // The brand and detail view models are obtained only after this sign-in, so their first
        // loads run with the member signed in, while the main list above was read before it.
        api.signInMember()
        val koin = KoinPlatform.getKoin()
        val brand = koin.get<app.order.ProductListViewModel> { parametersOf(Bundle().apply { putString("brandId", "cb1") }) }
        // totalCount stays null until the brand's load returns, so waiting on it rather than on
        // the list tells an empty result apart from one not yet loaded.
        awaitUntil(seconds = 5) { brand.stateHolder.totalCount.get(brand) != null }
        assertEquals(1, brand.stateHolder.totalCount.get(brand))
        assertEquals(listOf("Cafe latte voucher"), brand.stateHolder.couponList.get(brand).map { it.name })

        val detail = koin.get<CouponDetailViewModel> { parametersOf(Bundle().apply { putString("couponId", "g1") }) }
        awaitUntil(seconds = 5) { detail.uiState.couponDetailFlow.value != null }
        assertEquals(1500, detail.uiState.couponDetailFlow.value?.totalPrice)
    }
}

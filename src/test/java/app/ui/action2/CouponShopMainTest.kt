package app.ui.action2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/** J34: the payback coupon shop's main page lists the brands whose gift coupons it sells. */
@RunWith(RobolectricTestRunner::class)
class CouponShopMainTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theMainPageListsTheCouponShopBrands() {
        val main = KoinPlatform.getKoin().get<CouponShopMainViewModel>()
        awaitUntil(seconds = 5) { main.store.couponShopList.value(main).isNotEmpty() }
        assertEquals(listOf("Cafe", "Cinema"), main.store.couponShopList.value(main).map { it.name })
    }
}
